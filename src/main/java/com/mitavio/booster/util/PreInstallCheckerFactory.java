/*
 * Builds a PreInstallChecker for dependency injection and wraps the preferences provider in
 * DoubleCheck.lazy, so preferences are fetched at most once per checker and only when first
 * needed. Each get() creates a new checker, which reads the preinstall file again.
 */
package com.mitavio.booster.util;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class PreInstallCheckerFactory implements Factory<PreInstallChecker> {
  private final Provider<AppPreferences> storageProvider;

  public PreInstallCheckerFactory(Provider<AppPreferences> storageProvider) {
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public PreInstallChecker get() {
    return createChecker();
  }

  public static Factory<PreInstallChecker> create(Provider<AppPreferences> storageProvider) {
    return new PreInstallCheckerFactory(storageProvider);
  }

  public PreInstallChecker createChecker() {
    return new PreInstallChecker(DoubleCheck.lazy(storageProvider));
  }
}
