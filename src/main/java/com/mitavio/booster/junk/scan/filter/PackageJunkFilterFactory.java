/*
 * Dagger factory that builds a new PackageJunkFilter on each get() call, pulling a FileEnvironment
 * from its provider at that moment; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

public final class PackageJunkFilterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public PackageJunkFilterFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Checked only with JVM assertions enabled; otherwise a null provider fails later inside
    // createFilter.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createFilter();
  }

  public PackageJunkFilter createFilter() {
    return new PackageJunkFilter(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<PackageJunkFilter> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new PackageJunkFilterFactory(fileEnvironmentProvider);
  }
}
