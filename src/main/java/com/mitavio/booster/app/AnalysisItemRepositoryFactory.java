/*
 * Dagger factory that builds a new AnalysisItemRepository on every get, taking the store and
 * source from their providers at that moment.
 */
package com.mitavio.booster.app;

import com.mitavio.booster.junk.scan.source.AnalysisSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalysisItemRepositoryFactory implements Factory<AnalysisItemRepository> {
  private final Provider<AnalysisItemStore> cacheProvider;

  private final Provider<AnalysisSource> junkSourceProvider;

  public AnalysisItemRepositoryFactory(
      Provider<AnalysisItemStore> cacheProvider, Provider<AnalysisSource> junkSourceProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert junkSourceProvider != null;
    this.junkSourceProvider = junkSourceProvider;
  }

  @Override
  public AnalysisItemRepository get() {
    return new AnalysisItemRepository(cacheProvider.get(), junkSourceProvider.get());
  }

  /**
   * Static entry point that returns the same factory the constructor would.
   */
  public static Factory<AnalysisItemRepository> create(
      Provider<AnalysisItemStore> cacheProvider, Provider<AnalysisSource> junkSourceProvider) {
    return new AnalysisItemRepositoryFactory(cacheProvider, junkSourceProvider);
  }
}
