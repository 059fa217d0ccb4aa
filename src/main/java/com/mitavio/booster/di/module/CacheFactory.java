/*
 * Supplies the LoadController by passing a Context and a Clock from its two providers to
 * CacheModule.createCache.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.paging.LoadController;

public final class CacheFactory implements Factory<LoadController> {
  private final CacheModule module;

  private final Provider<Context> provider;

  private final Provider<Clock> secondProvider;

  public CacheFactory(CacheModule module, Provider<Context> provider, Provider<Clock> secondProvider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public LoadController get() {
    // Both providers are called on every get(), but createCache only uses their values on its
    // first call. Later calls get back the controller built from the first Context and Clock.
    LoadController provided = module.createCache(provider.get(), secondProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoadController> create(CacheModule module, Provider<Context> provider, Provider<Clock> secondProvider) {
    return new CacheFactory(module, provider, secondProvider);
  }
}
