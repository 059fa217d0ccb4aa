/*
 * Supplies the system ActivityManager for injection. Each get() takes a Context from the provider,
 * asks MemoryModule to look up the service, and rejects a null result.
 */
package com.mitavio.booster.di.module;

import android.app.ActivityManager;
import android.content.Context;

import dagger.internal.Factory;

public final class ActivityManagerFactory implements Factory<ActivityManager> {
  private final MemoryModule module;

  private final javax.inject.Provider<Context> provider;

  public ActivityManagerFactory(MemoryModule module, javax.inject.Provider<Context> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ActivityManager get() {
    // A Context is fetched on every call. If the service lookup yields null, the check below turns
    // it into a NullPointerException.
    ActivityManager provided = module.provideActivityManager(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityManager> create(MemoryModule module, javax.inject.Provider<Context> provider) {
    return new ActivityManagerFactory(module, provider);
  }
}
