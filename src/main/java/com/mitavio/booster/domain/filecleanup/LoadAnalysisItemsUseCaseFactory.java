/*
 * Builds LoadAnalysisItemsUseCase instances, each from the JunkAnalyzer the provider supplies at
 * creation time.
 */
package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.domain.cache.JunkAnalyzer;

public final class LoadAnalysisItemsUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.mitavio.booster.domain.cache.JunkAnalyzer> repositoryProvider;

  public LoadAnalysisItemsUseCaseFactory(
          javax.inject.Provider<com.mitavio.booster.domain.cache.JunkAnalyzer> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is accepted here and
    // fails only at create.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public LoadAnalysisItemsUseCase create() {
    return new LoadAnalysisItemsUseCase(repositoryProvider.get());
  }

  /**
   * Static entry returning a new factory around the given provider.
   */
  public static dagger.internal.Factory<LoadAnalysisItemsUseCase> newInstance(javax.inject.Provider<JunkAnalyzer> repositoryProvider) {
    return new LoadAnalysisItemsUseCaseFactory(repositoryProvider);
  }
}
