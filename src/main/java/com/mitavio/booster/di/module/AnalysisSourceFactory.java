/*
 * Turns an AnalysisSource from the injected provider into a JunkSource by passing it through
 * JunkModule.bindAnalysisSource, which returns it unchanged.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.junk.scan.source.AnalysisSource;
import com.mitavio.booster.junk.scan.source.JunkSource;

public final class AnalysisSourceFactory implements dagger.internal.Factory {
  private final JunkModule module;

  private final javax.inject.Provider<AnalysisSource> sourceProvider;

  public AnalysisSourceFactory(
      JunkModule module, javax.inject.Provider<AnalysisSource> sourceProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A fresh sourceProvider.get() happens on each call. If the module returns null, checkNotNull
   * throws a NullPointerException instead of passing null on.
   */
  public JunkSource get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.bindAnalysisSource(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JunkSource> create(
      JunkModule module, javax.inject.Provider<AnalysisSource> sourceProvider) {
    return new AnalysisSourceFactory(module, sourceProvider);
  }
}
