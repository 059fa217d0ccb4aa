/*
 * Dagger factory that builds a new ApplicationEnvironmentImpl on each get(), asking both providers
 * for their values at that moment.
 */
package com.mitavio.booster.environment.impl;

import com.mitavio.booster.storage.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationEnvironmentFactory implements Factory<ApplicationEnvironmentImpl> {
  private final Provider<PackageQuery> packageQueryProvider;

  private final Provider<AppPreferences> storageProvider;

  public ApplicationEnvironmentFactory(
      Provider<PackageQuery> packageQueryProvider, Provider<AppPreferences> storageProvider) {
    // These asserts only check when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, in get().
    assert packageQueryProvider != null;
    this.packageQueryProvider = packageQueryProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ApplicationEnvironmentImpl get() {
    return new ApplicationEnvironmentImpl(packageQueryProvider.get(), storageProvider.get());
  }

  public static Factory<ApplicationEnvironmentImpl> create(
      Provider<PackageQuery> packageQueryProvider, Provider<AppPreferences> storageProvider) {
    return new ApplicationEnvironmentFactory(packageQueryProvider, storageProvider);
  }
}
