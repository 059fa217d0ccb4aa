/*
 * Exposes WhatsAppAnalyzeNotifier as WhatsAppAnalyzeListener. Each get() fetches the notifier from
 * its provider, passes it through WhatsAppModule unchanged, and null-checks the result.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeListener;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WhatsAppDeleterFactory implements Factory<WhatsAppAnalyzeListener> {
  private final WhatsAppModule module;

  private final Provider<WhatsAppAnalyzeNotifier> provider;

  public WhatsAppDeleterFactory(WhatsAppModule module, Provider<WhatsAppAnalyzeNotifier> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WhatsAppAnalyzeListener get() {  
    // The factory keeps nothing between calls, so whether listeners are shared depends on the
    // notifier's provider. A null throws NullPointerException.
    return Preconditions.checkNotNull(module.provideWhatsAppAnalyzeListener(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhatsAppAnalyzeListener> create(WhatsAppModule module, Provider<WhatsAppAnalyzeNotifier> provider) {  
    return new WhatsAppDeleterFactory(module, provider);
  }
}
