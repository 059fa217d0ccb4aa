/*
 * Exposes PostLoader as a PostPagingSource. get() fetches a loader from the provider, and
 * CacheModule.bindCache returns it unchanged, so whether callers share one loader depends only on
 * that provider.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.lordavio.board.persistance.data.posts.repository.PostPagingSource;
import com.lordavio.board.persistance.data.posts.repository.cache.PostLoader;

public final class CacheBinderFactory implements Factory<PostPagingSource> {
  private final CacheModule module;

  private final Provider<PostLoader> provider;

  public CacheBinderFactory(CacheModule module, Provider<PostLoader> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PostPagingSource get() {
    // A null loader passes through bindCache and is rejected by the check below with a
    // NullPointerException.
    PostPagingSource provided = module.bindCache(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PostPagingSource> create(CacheModule module, Provider<PostLoader> provider) {
    return new CacheBinderFactory(module, provider);
  }
}
