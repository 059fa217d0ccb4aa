/*
 * Builds a new AuthRepository on each get() over whatever AuthSource the provider returns at that
 * moment; create() is a static shortcut to the constructor.
 */
package com.mitavio.booster.auth.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthRepositoryFactory implements Factory {
  private final Provider<AuthSource> sourceProvider;

  public AuthRepositoryFactory(Provider<AuthSource> sourceProvider) {
    // This check only runs when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public AuthRepository get() {
    return new AuthRepository(sourceProvider.get());
  }

  public static Factory<AuthRepository> create(Provider<AuthSource> sourceProvider) {
    return new AuthRepositoryFactory(sourceProvider);
  }
}
