/*
 * Supplies the simple-notification deeplink Provider. get() passes a Context to
 * PushIntentModule.createSimpleNotificationAction, which reads the 'fromSimpleNotification' extra
 * from the module's intent.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import dagger.internal.Factory;
import com.mitavio.booster.deeplink.provider.Provider;

public final class SimpleNotificationActionFactory implements Factory<Provider> {
  private final PushIntentModule module;

  private final javax.inject.Provider<Context> provider;

  public SimpleNotificationActionFactory(PushIntentModule module, javax.inject.Provider<Context> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Provider get() {
    // Each call builds a new SystemMonitorNotificationTask. With no intent or no such extra, it
    // receives null for its string argument.
    Provider provided = module.createSimpleNotificationAction(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Provider> create(PushIntentModule module, javax.inject.Provider<Context> provider) {
    return new SimpleNotificationActionFactory(module, provider);
  }
}
