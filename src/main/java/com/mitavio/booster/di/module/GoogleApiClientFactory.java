package com.mitavio.booster.di.module;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Every get() builds a new auto-managed client for the same activity, so a second get() on one
 * activity fails inside the library.
 */
public final class GoogleApiClientFactory implements a.a.b_2 {
  private final GoogleSignInModule module;

  private final c.a.a_2<GoogleSignInOptions> signInOptionsProvider;

  public GoogleApiClientFactory(
      GoogleSignInModule module, c.a.a_2<GoogleSignInOptions> signInOptionsProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert signInOptionsProvider != null;
    this.signInOptionsProvider = signInOptionsProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public GoogleApiClient get() {
    return a.a.d_2.a(
        module.provideGoogleApiClient(signInOptionsProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<GoogleApiClient> create(
      GoogleSignInModule module, c.a.a_2<GoogleSignInOptions> signInOptionsProvider) {
    return new GoogleApiClientFactory(module, signInOptionsProvider);
  }
}
