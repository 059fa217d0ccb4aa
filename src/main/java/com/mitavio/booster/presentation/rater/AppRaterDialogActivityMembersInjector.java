/*
 * Fills the activity's package-private raterPreferences field from a Provider, calling get on
 * every injectMembers call. Whether instances are shared therefore depends on the provider's
 * scope.
 */
package com.mitavio.booster.presentation.rater;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.mitavio.booster.rater.AppRaterPreferences;

public final class AppRaterDialogActivityMembersInjector implements MembersInjector<AppRaterDialogActivity> {
  private final Provider<AppRaterPreferences> preferencesProvider;

  public AppRaterDialogActivityMembersInjector(Provider<AppRaterPreferences> preferencesProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails later in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AppRaterDialogActivity> create(Provider<AppRaterPreferences> preferencesProvider) {
    return new AppRaterDialogActivityMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AppRaterDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.raterPreferences = preferencesProvider.get();
  }
}
