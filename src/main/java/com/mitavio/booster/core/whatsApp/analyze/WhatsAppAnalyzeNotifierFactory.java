/*
 * Dagger factory that builds a new WhatsAppAnalyzeNotifier on every get, passing the Context its
 * provider returns at that moment.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WhatsAppAnalyzeNotifierFactory implements Factory<WhatsAppAnalyzeNotifier> {
  private final Provider<Context> contextProvider;

  public WhatsAppAnalyzeNotifierFactory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsAppAnalyzeNotifier get() {
    return new WhatsAppAnalyzeNotifier(contextProvider.get());
  }

  public static Factory<WhatsAppAnalyzeNotifier> create(Provider<Context> contextProvider) {
    return new WhatsAppAnalyzeNotifierFactory(contextProvider);
  }
}
