/*
 * Dagger factory that builds a new AppDataJunkFilter on each get() call, taking the
 * FileEnvironment from its provider at that moment; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

public final class AppDataJunkFilterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public AppDataJunkFilterFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider is stored and fails
    // later in createFilter.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createFilter();
  }

  public AppDataJunkFilter createFilter() {
    return new AppDataJunkFilter(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<AppDataJunkFilter> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new AppDataJunkFilterFactory(fileEnvironmentProvider);
  }
}
