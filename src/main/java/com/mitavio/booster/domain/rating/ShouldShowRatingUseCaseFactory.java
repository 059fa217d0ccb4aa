package com.mitavio.booster.domain.rating;

import com.mitavio.booster.rater.AppRaterPreferences;

public final class ShouldShowRatingUseCaseFactory implements a.a.b_2 {
  private final c.a.a_2<com.mitavio.booster.rater.AppRaterPreferences> repositoryProvider;

  public ShouldShowRatingUseCaseFactory(
          c.a.a_2<com.mitavio.booster.rater.AppRaterPreferences> repositoryProvider) {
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
  public ShouldShowRatingUseCase create() {
    return new ShouldShowRatingUseCase(repositoryProvider.b());
  }

  public static a.a.b_2<ShouldShowRatingUseCase> newInstance(c.a.a_2<AppRaterPreferences> repositoryProvider) {
    return new ShouldShowRatingUseCaseFactory(repositoryProvider);
  }
}
