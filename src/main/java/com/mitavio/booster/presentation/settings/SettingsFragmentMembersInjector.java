/*
 * Dagger members injector for SettingsFragment. create wraps a preferences provider, and
 * injectMembers writes that provider's current AppPreferences into the fragment's field.
 */
package com.mitavio.booster.presentation.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

/**
 * Sets the fragment's preferences field from the provider; BaseFragmentInjector.inject runs it.
 */
public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  public SettingsFragmentMembersInjector(Provider<AppPreferences> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AppPreferences> appPreferencesProvider) {
    return new SettingsFragmentMembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      // A null fragment fails here with a message rather than at the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so appPreferences must stay visible to this package; each call
    // fetches from the provider again.
    instance.appPreferences = appPreferencesProvider.get();
  }
}
