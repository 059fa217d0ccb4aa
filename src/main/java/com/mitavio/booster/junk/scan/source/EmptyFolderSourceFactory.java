/*
 * Dagger factory that builds a new EmptyFolderSource on each get() call, taking a FileEnvironment
 * from its provider at that moment; newFactory wraps a provider in such a factory.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.FileEnvironment;

public final class EmptyFolderSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public EmptyFolderSourceFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider fails later in
    // createSource.
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createSource();
  }

  public EmptyFolderSource createSource() {
    return new EmptyFolderSource(
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<EmptyFolderSource> newFactory(javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new EmptyFolderSourceFactory(fileEnvironmentProvider);
  }
}
