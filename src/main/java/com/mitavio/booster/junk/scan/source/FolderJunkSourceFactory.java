/*
 * Dagger factory that builds a new FolderJunkSource on each get() call, pulling one
 * ApplicationEnvironment and one FileEnvironment from their providers at that moment. createSource
 * passes them in the constructor's order, application environment first. newFactory wraps both
 * providers in such a factory.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.FileEnvironment;

public final class FolderJunkSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider;

  private final javax.inject.Provider<FileEnvironment> fileEnvironmentProvider;

  public FolderJunkSourceFactory(
      javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider,
      javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    // Both asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails when createSource calls it.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
    assert fileEnvironmentProvider != null;
    this.fileEnvironmentProvider = fileEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createSource();
  }

  public FolderJunkSource createSource() {
    return new FolderJunkSource(
        appEnvironmentProvider.get(),
        fileEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<FolderJunkSource> newFactory(javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider, javax.inject.Provider<FileEnvironment> fileEnvironmentProvider) {
    return new FolderJunkSourceFactory(appEnvironmentProvider, fileEnvironmentProvider);
  }
}
