package com.lordavio.board.persistance.data.posts.repository.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.rx.paging.LoadController;

/**
 * Each get() builds a new loader; the cache it reads and writes is the same file for all of them,
 * but each keeps its own copy in memory, so the graph should share one.
 */
public final class PostLoaderFactory implements Factory<PostLoader> {
  private final Provider<LoadController> controllerProvider;
  private final Provider<Context> contextProvider;

  public PostLoaderFactory(Provider<LoadController> controllerProvider,
      Provider<Context> contextProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public PostLoader get() {
    return new PostLoader(controllerProvider.get(), contextProvider.get());
  }

  public static Factory<PostLoader> create(Provider<LoadController> controllerProvider,
      Provider<Context> contextProvider) {
    return new PostLoaderFactory(controllerProvider, contextProvider);
  }
}
