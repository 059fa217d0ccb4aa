package com.mitavio.booster.di.module;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Each get() rebuilds the options and reads the client id resource again.
 */
public final class GoogleSignInOptionsFactory implements a.a.b_2 {
  private final GoogleSignInModule module;

  public GoogleSignInOptionsFactory(GoogleSignInModule module) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoogleSignInOptions get() {
    return a.a.d_2.a(
        module.provideSignInOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<GoogleSignInOptions> create(GoogleSignInModule module) {
    return new GoogleSignInOptionsFactory(module);
  }
}
