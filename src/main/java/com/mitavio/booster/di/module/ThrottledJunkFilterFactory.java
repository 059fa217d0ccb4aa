/*
 * Provides a ThrottledJunkFilter under JunkFilter by obtaining it from sourceProvider and passing
 * it to JunkModule.bindThrottledJunkFilter, which simply returns it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.filter.JunkFilter;
import com.mitavio.booster.junk.scan.filter.ThrottledJunkFilter;

public final class ThrottledJunkFilterFactory implements dagger.internal.Factory {
  private final JunkModule module;

  private final javax.inject.Provider<ThrottledJunkFilter> sourceProvider;

  public ThrottledJunkFilterFactory(
      JunkModule module, javax.inject.Provider<ThrottledJunkFilter> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * No caching happens here; the provider is called on each get(). A null from the module makes
   * checkNotNull throw a NullPointerException.
   */
  public JunkFilter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindThrottledJunkFilter(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JunkFilter> create(
      JunkModule module, javax.inject.Provider<ThrottledJunkFilter> sourceProvider) {
    return new ThrottledJunkFilterFactory(module, sourceProvider);
  }
}
