/*
 * Supplies the app-eviction CachePolicy. get() takes a Context and a Clock from its providers and
 * hands them to EvictionModule.buildEvictionJob.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.data.repository.CachePolicy;
import com.lordavio.rx.clock.Clock;

public final class EvictionJobFactory implements Factory<CachePolicy> {
  private final EvictionModule module;

  private final Provider<Context> provider;

  private final Provider<Clock> secondProvider;

  public EvictionJobFactory(EvictionModule module, Provider<Context> provider, Provider<Clock> secondProvider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public CachePolicy get() {
    // Neither this factory nor the module method caches its result, so each call builds a new
    // CachePolicy. Every one is set up with the module's expiration limit and the 'app_evict' and
    // 'timestamp' preference names.
    CachePolicy provided = module.buildEvictionJob(provider.get(), secondProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CachePolicy> create(EvictionModule module, Provider<Context> provider, Provider<Clock> secondProvider) {
    return new EvictionJobFactory(module, provider, secondProvider);
  }
}
