/*
 * Creates a new AppIconLoader on each get call, using the Context from the provider. This factory
 * takes no members injector, so nothing runs on the loader after it is constructed.
 */
package com.mitavio.booster.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppIconLoaderFactory implements Factory<AppIconLoader> {
  private final Provider<Context> contextProvider;

  public AppIconLoaderFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconLoader get() {
    return new AppIconLoader(contextProvider.get());
  }

  public static Factory<AppIconLoader> create(Provider<Context> contextProvider) {
    return new AppIconLoaderFactory(contextProvider);
  }
}
