/*
 * Supplies a Provider of Action2 by calling StorageModule.createRepository, which builds a new
 * LaunchResolver each time. A null result throws a NullPointerException with the message below.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.deeplink.handler.Action2;

public final class RepositoryFactory implements dagger.internal.Factory<Provider<Action2>> {
  private final StorageModule module;

  public RepositoryFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  public Provider<Action2> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Provider<Action2>> create(StorageModule module) {
    return new RepositoryFactory(module);
  }
}
