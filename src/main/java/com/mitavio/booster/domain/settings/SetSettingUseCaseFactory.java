/*
 * Builds SetSettingUseCase instances from the repository the provider supplies at each create
 * call.
 */
package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;

public final class SetSettingUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider;

  public SetSettingUseCaseFactory(
          javax.inject.Provider<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at create.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return create();
  }

  public SetSettingUseCase create() {
    return new SetSettingUseCase(repositoryProvider.get());
  }

  /**
   * Static entry returning a new factory for the given provider.
   */
  public static dagger.internal.Factory<SetSettingUseCase> newInstance(javax.inject.Provider<BoostSettingsRepository> repositoryProvider) {
    return new SetSettingUseCaseFactory(repositoryProvider);
  }
}
