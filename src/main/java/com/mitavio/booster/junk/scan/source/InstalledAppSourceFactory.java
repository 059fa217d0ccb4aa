/*
 * Dagger factory that builds a new InstalledAppSource on each get() call, taking an
 * ApplicationEnvironment from its provider at that moment; newFactory wraps a provider in such a
 * factory.
 */
package com.mitavio.booster.junk.scan.source;

import com.mitavio.booster.environment.ApplicationEnvironment;

public final class InstalledAppSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider;

  public InstalledAppSourceFactory(javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider) {
    // Checked only with JVM assertions enabled; otherwise a null provider fails later inside
    // createSource.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createSource();
  }

  public InstalledAppSource createSource() {
    return new InstalledAppSource(
        appEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<InstalledAppSource> newFactory(javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider) {
    return new InstalledAppSourceFactory(appEnvironmentProvider);
  }
}
