/*
 * Provides an AppDataJunkFilter under its JunkFilter interface by routing the provider's instance
 * through JunkModule.bindAppDataJunkFilter, which returns its argument as is.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.filter.AppDataJunkFilter;
import com.mitavio.booster.junk.scan.filter.JunkFilter;

public final class AppDataJunkFilterFactory implements dagger.internal.Factory {
  private final JunkModule module;

  private final javax.inject.Provider<AppDataJunkFilter> sourceProvider;

  public AppDataJunkFilterFactory(
      JunkModule module, javax.inject.Provider<AppDataJunkFilter> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Nothing is cached: each call asks sourceProvider again, so whether callers share one filter
   * depends on that provider. A null result becomes a NullPointerException.
   */
  public JunkFilter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindAppDataJunkFilter(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JunkFilter> create(
      JunkModule module, javax.inject.Provider<AppDataJunkFilter> sourceProvider) {
    return new AppDataJunkFilterFactory(module, sourceProvider);
  }
}
