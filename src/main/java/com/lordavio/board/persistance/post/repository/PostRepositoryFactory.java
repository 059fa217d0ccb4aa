package com.lordavio.board.persistance.post.repository;

import a.a.b_2;

import c.a.a_2;

import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;
import com.lordavio.board.persistance.repository.post.datasource.PostRemoteDataSource;

public final class PostRepositoryFactory implements b_2<PostRepository> {
  private final a_2<PostCacheDataSource> cacheProvider;
  private final a_2<PostRemoteDataSource> remoteProvider;

  @Override public PostRepository b() {
    return createRepository();
  }

  /**
   * Both null checks are asserts and only run when assertions are enabled.
   */
  public PostRepositoryFactory(a_2<PostCacheDataSource> cacheProvider, a_2<PostRemoteDataSource> remoteProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  public PostRepository createRepository() {
    // The cache and remote data sources are fetched from their providers on every call.
    return new PostRepository(cacheProvider.b(), remoteProvider.b());
  }

  public static b_2<PostRepository> create(a_2<PostCacheDataSource> cacheProvider,
      a_2<PostRemoteDataSource> remoteProvider) {
    return new PostRepositoryFactory(cacheProvider, remoteProvider);
  }
}
