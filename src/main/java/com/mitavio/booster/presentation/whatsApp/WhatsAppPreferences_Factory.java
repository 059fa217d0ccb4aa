/*
 * Builds a new WhatsAppPreferences from the context supplied by its provider each time get is
 * called; create is a static shortcut for the constructor.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WhatsAppPreferences_Factory implements Factory<WhatsAppPreferences> {
  private final Provider<Context> contextProvider;

  public WhatsAppPreferences_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsAppPreferences get() {
    // Nothing is cached here, so each get opens the preferences and builds a new Gson.
    return new WhatsAppPreferences(contextProvider.get());
  }

  public static Factory<WhatsAppPreferences> create(Provider<Context> contextProvider) {
    return new WhatsAppPreferences_Factory(contextProvider);
  }
}
