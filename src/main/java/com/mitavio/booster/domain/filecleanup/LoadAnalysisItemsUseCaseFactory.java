package com.mitavio.booster.domain.filecleanup;

import com.mitavio.booster.domain.cache.JunkAnalyzer;

public final class LoadAnalysisItemsUseCaseFactory implements a.a.b_2 {
  private final c.a.a_2<com.mitavio.booster.domain.cache.JunkAnalyzer> repositoryProvider;

  public LoadAnalysisItemsUseCaseFactory(
          c.a.a_2<com.mitavio.booster.domain.cache.JunkAnalyzer> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object b() {
    return create();
  }

  /**
   * Each call builds a new use case from whatever the provider returns then.
   */
  public LoadAnalysisItemsUseCase create() {
    return new LoadAnalysisItemsUseCase(repositoryProvider.b());
  }

  public static a.a.b_2<LoadAnalysisItemsUseCase> newInstance(c.a.a_2<JunkAnalyzer> repositoryProvider) {
    return new LoadAnalysisItemsUseCaseFactory(repositoryProvider);
  }
}
