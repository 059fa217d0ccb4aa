/*
 * Dagger factory that builds a new DuplicatedJunkFilter on each get() call, reading the
 * FileEnvironment from its provider each time; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.FileEnvironment;

public final class DuplicatedJunkFilterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public DuplicatedJunkFilterFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider is kept and fails later
    // when createFilter calls it.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createFilter();
  }

  public DuplicatedJunkFilter createFilter() {
    return new DuplicatedJunkFilter(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<DuplicatedJunkFilter> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new DuplicatedJunkFilterFactory(fileEnvironmentProvider);
  }
}
