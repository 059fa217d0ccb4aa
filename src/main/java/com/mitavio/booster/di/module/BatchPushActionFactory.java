/*
 * Builds the batch-push deeplink Provider by passing a Context from the provider to
 * PushIntentModule.createBatchPushAction. Provider here is the project's deeplink type, so the
 * injection provider is written as javax.inject.Provider.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import dagger.internal.Factory;
import com.mitavio.booster.deeplink.provider.Provider;

public final class BatchPushActionFactory implements Factory<Provider> {
  private final PushIntentModule module;

  private final javax.inject.Provider<Context> provider;

  public BatchPushActionFactory(PushIntentModule module, javax.inject.Provider<Context> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Provider get() {
    // Each call creates a new MarketingNotificationTask, whose flag comes from the module's
    // intent.
    Provider provided = module.createBatchPushAction(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Provider> create(PushIntentModule module, javax.inject.Provider<Context> provider) {
    return new BatchPushActionFactory(module, provider);
  }
}
