/*
 * Dagger factory that builds a PostRepository from a cache data source and a remote data source,
 * each pulled from its provider. Both get and createRepository return a new repository per call,
 * and the static create returns the same kind of factory the constructor makes.
 */
package com.lordavio.board.persistance.post.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;
import com.lordavio.board.persistance.repository.post.datasource.PostRemoteDataSource;

public final class PostRepositoryFactory implements Factory<PostRepository> {
  private final Provider<PostCacheDataSource> cacheProvider;
  private final Provider<PostRemoteDataSource> remoteProvider;

  @Override public PostRepository get() {
    return createRepository();
  }

  public PostRepositoryFactory(Provider<PostCacheDataSource> cacheProvider, Provider<PostRemoteDataSource> remoteProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in createRepository.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  public PostRepository createRepository() {
    return new PostRepository(cacheProvider.get(), remoteProvider.get());
  }

  public static Factory<PostRepository> create(Provider<PostCacheDataSource> cacheProvider,
      Provider<PostRemoteDataSource> remoteProvider) {
    return new PostRepositoryFactory(cacheProvider, remoteProvider);
  }
}
