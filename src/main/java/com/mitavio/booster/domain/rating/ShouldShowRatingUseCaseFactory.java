/*
 * Builds ShouldShowRatingUseCase instances from the preferences the provider returns at creation
 * time.
 */
package com.mitavio.booster.domain.rating;

import com.mitavio.booster.rater.AppRaterPreferences;

public final class ShouldShowRatingUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.mitavio.booster.rater.AppRaterPreferences> repositoryProvider;

  public ShouldShowRatingUseCaseFactory(
          javax.inject.Provider<com.mitavio.booster.rater.AppRaterPreferences> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at create.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public ShouldShowRatingUseCase create() {
    return new ShouldShowRatingUseCase(repositoryProvider.get());
  }

  /**
   * Static entry returning a new factory for the given provider.
   */
  public static dagger.internal.Factory<ShouldShowRatingUseCase> newInstance(javax.inject.Provider<AppRaterPreferences> repositoryProvider) {
    return new ShouldShowRatingUseCaseFactory(repositoryProvider);
  }
}
