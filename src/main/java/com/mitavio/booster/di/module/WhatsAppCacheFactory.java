/*
 * Exposes WhatsAppActionHandler as TaskFactory. Each get() fetches the handler from its provider,
 * passes it through WhatsAppModule unchanged, and null-checks it.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.whatsApp.WhatsAppActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WhatsAppCacheFactory implements Factory<TaskFactory> {
  private final WhatsAppModule module;

  private final Provider<WhatsAppActionHandler> provider;

  public WhatsAppCacheFactory(WhatsAppModule module, Provider<WhatsAppActionHandler> provider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TaskFactory get() {  
    // A null can only come from the provider, because the module returns its argument. It throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideWhatsAppCache(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskFactory> create(WhatsAppModule module, Provider<WhatsAppActionHandler> provider) {  
    return new WhatsAppCacheFactory(module, provider);
  }
}
