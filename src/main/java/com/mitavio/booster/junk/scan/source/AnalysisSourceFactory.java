/*
 * Dagger factory that builds a new AnalysisSource on each get() call, taking a FileEnvironment
 * from its provider at that moment; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

public final class AnalysisSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public AnalysisSourceFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Checked only with JVM assertions enabled; otherwise a null provider fails later in
    // createSource.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createSource();
  }

  public AnalysisSource createSource() {
    return new AnalysisSource(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<AnalysisSource> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new AnalysisSourceFactory(fileEnvironmentProvider);
  }
}
