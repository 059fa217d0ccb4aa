package com.mitavio.booster.domain.settings;

import com.mitavio.booster.rater.BoostSettingsRepository;

public final class SetSettingUseCaseFactory implements a.a.b_2 {
  private final c.a.a_2<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider;

  public SetSettingUseCaseFactory(
          c.a.a_2<com.mitavio.booster.rater.BoostSettingsRepository> repositoryProvider) {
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
  public SetSettingUseCase create() {
    return new SetSettingUseCase(repositoryProvider.b());
  }

  public static a.a.b_2<SetSettingUseCase> newInstance(c.a.a_2<BoostSettingsRepository> repositoryProvider) {
    return new SetSettingUseCaseFactory(repositoryProvider);
  }
}
