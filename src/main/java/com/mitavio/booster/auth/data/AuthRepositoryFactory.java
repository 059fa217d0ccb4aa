package com.mitavio.booster.auth.data;

import a.a.b_2;
import c.a.a_2;

public final class AuthRepositoryFactory implements b_2 {
  private final a_2<AuthSource> sourceProvider;

  public AuthRepositoryFactory(a_2<AuthSource> sourceProvider) {
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  /**
   * A new AuthRepository per call, over whatever AuthSource the provider returns then.
   */
  public AuthRepository get() {
    return new AuthRepository(sourceProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<AuthRepository> create(a_2<AuthSource> sourceProvider) {
    return new AuthRepositoryFactory(sourceProvider);
  }
}
