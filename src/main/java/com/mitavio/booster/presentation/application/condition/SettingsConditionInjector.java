/*
 * Dagger members injector that assigns SettingsCondition.settings from a provider. It asks the
 * provider for a value on every injection, so each instance receives whatever the provider returns
 * at that moment.
 */
package com.mitavio.booster.presentation.application.condition;

import com.mitavio.booster.session2.StoredTokenCheck;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsConditionInjector implements MembersInjector<SettingsCondition> {
  private final Provider<StoredTokenCheck> settingsProvider;

  public SettingsConditionInjector(Provider<StoredTokenCheck> settingsProvider) {  
    // Checked only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsCondition> create(Provider<StoredTokenCheck> settingsProvider) {  
      return new SettingsConditionInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SettingsCondition instance) {
    // Rejects a null target with an explicit message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
