/*
 * Yields a DuplicatedJunkFilter seen as a JunkFilter: get() takes the filter from sourceProvider
 * and passes it to JunkModule.bindDuplicatedJunkFilter, which hands it straight back.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.filter.DuplicatedJunkFilter;
import com.mitavio.booster.junk.scan.filter.JunkFilter;

public final class DuplicatedJunkFilterFactory implements dagger.internal.Factory {
  private final JunkModule module;

  private final javax.inject.Provider<DuplicatedJunkFilter> sourceProvider;

  /**
   * Both fields are set once here and never change. The null asserts only take effect when
   * assertions are enabled at run time.
   */
  public DuplicatedJunkFilterFactory(
      JunkModule module, javax.inject.Provider<DuplicatedJunkFilter> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public JunkFilter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindDuplicatedJunkFilter(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JunkFilter> create(
      JunkModule module, javax.inject.Provider<DuplicatedJunkFilter> sourceProvider) {
    return new DuplicatedJunkFilterFactory(module, sourceProvider);
  }
}
