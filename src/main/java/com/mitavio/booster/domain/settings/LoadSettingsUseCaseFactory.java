/*
 * Builds LoadSettingsUseCase instances from the repository the provider supplies at each create
 * call.
 */
package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;

public final class LoadSettingsUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider;

  public LoadSettingsUseCaseFactory(
          javax.inject.Provider<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at create.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public LoadSettingsUseCase create() {
    return new LoadSettingsUseCase(repositoryProvider.get());
  }

  /**
   * Static entry returning a new factory for the given provider.
   */
  public static dagger.internal.Factory<LoadSettingsUseCase> newInstance(javax.inject.Provider<BoostSettingsRepository> repositoryProvider) {
    return new LoadSettingsUseCaseFactory(repositoryProvider);
  }
}
