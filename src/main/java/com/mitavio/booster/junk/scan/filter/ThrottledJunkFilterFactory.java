/*
 * Dagger factory that builds a new ThrottledJunkFilter on each get() call, taking an
 * ApplicationEnvironment from its provider at that moment; newFactory wraps a provider in such a
 * factory.
 */
package com.mitavio.booster.junk.scan.filter;

import com.mitavio.booster.environment.ApplicationEnvironment;

public final class ThrottledJunkFilterFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider;

  public ThrottledJunkFilterFactory(javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider) {
    // Runs only when JVM assertions are enabled; otherwise a null provider fails later in
    // createFilter.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public Object get() {
    return createFilter();
  }

  public ThrottledJunkFilter createFilter() {
    return new ThrottledJunkFilter(
        appEnvironmentProvider.get()
    );
  }

  public static dagger.internal.Factory<ThrottledJunkFilter> newFactory(javax.inject.Provider<ApplicationEnvironment> appEnvironmentProvider) {
    return new ThrottledJunkFilterFactory(appEnvironmentProvider);
  }
}
