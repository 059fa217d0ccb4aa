/*
 * Exposes AppLaunchTask as the deeplink Provider type through PushActionModule.bind. The injection
 * provider is fully qualified because Provider names the project's deeplink type here.
 */
package com.mitavio.booster.di.module;

import dagger.internal.Factory;
import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.tracking.AppLaunchTask;

public final class PushActionFactory implements Factory<Provider> {
  private final PushActionModule module;

  private final javax.inject.Provider<AppLaunchTask> provider;

  public PushActionFactory(PushActionModule module, javax.inject.Provider<AppLaunchTask> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Provider get() {
    // bind returns the task unchanged, so the result is the provider's AppLaunchTask itself. A
    // null from the provider ends in a NullPointerException.
    Provider provided = module.bind(provider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Provider> create(PushActionModule module, javax.inject.Provider<AppLaunchTask> provider) {
    return new PushActionFactory(module, provider);
  }
}
