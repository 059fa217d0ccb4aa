/*
 * Dagger factory creating a new PackageQuery on each get(), around the PackageManager its provider
 * returns at that moment.
 */
package com.mitavio.booster.environment.impl;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageQueryFactory implements Factory<PackageQuery> {
  private final Provider<PackageManager> packageManagerProvider;

  public PackageQueryFactory(Provider<PackageManager> packageManagerProvider) {
    // Checked only when assertions are enabled.
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PackageQuery get() {
    return new PackageQuery(packageManagerProvider.get());
  }

  public static Factory<PackageQuery> create(Provider<PackageManager> packageManagerProvider) {
    return new PackageQueryFactory(packageManagerProvider);
  }
}
