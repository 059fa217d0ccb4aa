/*
 * Sets an activity's presenter and preferences fields from two providers, calling get on each
 * provider per injection. create is a static shortcut for the constructor. injectMembers rejects a
 * null target with a NullPointerException before any field is set.
 */
package com.mitavio.booster.presentation.whatsApp;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WhatsAppActivity_MembersInjector
    implements MembersInjector<WhatsAppActivity> {
  private final Provider<WhatsAppPresenter> presenterProvider;

  private final Provider<WhatsAppPreferences> preferencesProvider;

  public WhatsAppActivity_MembersInjector(
      Provider<WhatsAppPresenter> presenterProvider,
      Provider<WhatsAppPreferences> preferencesProvider) {
    // These asserts check the providers only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<WhatsAppActivity> create(
      Provider<WhatsAppPresenter> presenterProvider,
      Provider<WhatsAppPreferences> preferencesProvider) {
    return new WhatsAppActivity_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(WhatsAppActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The fields are assigned directly, so the activity's presenter and preferences must stay
      // visible within this package.
      instance.presenter = presenterProvider.get();
      instance.preferences = preferencesProvider.get();
    }
  }
}
