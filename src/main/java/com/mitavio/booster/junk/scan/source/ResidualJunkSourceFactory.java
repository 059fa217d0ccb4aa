/*
 * Dagger factory that builds a new ResidualJunkSource on each get() call, taking a FileEnvironment
 * from its provider at that moment; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

public final class ResidualJunkSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public ResidualJunkSourceFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider is stored and fails later
    // in createSource.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createSource();
  }

  public ResidualJunkSource createSource() {
    return new ResidualJunkSource(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<ResidualJunkSource> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new ResidualJunkSourceFactory(fileEnvironmentProvider);
  }
}
