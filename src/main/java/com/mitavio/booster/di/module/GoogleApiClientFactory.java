/*
 * Builds a GoogleApiClient on each get() by taking GoogleSignInOptions from signInOptionsProvider
 * and passing them to GoogleSignInModule.provideGoogleApiClient.
 */
package com.mitavio.booster.di.module;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiClientFactory implements dagger.internal.Factory {
  private final GoogleSignInModule module;

  private final javax.inject.Provider<GoogleSignInOptions> signInOptionsProvider;

  public GoogleApiClientFactory(
      GoogleSignInModule module, javax.inject.Provider<GoogleSignInOptions> signInOptionsProvider) {
    assert module != null;
    this.module = module;
    assert signInOptionsProvider != null;
    this.signInOptionsProvider = signInOptionsProvider;
  }

  /**
   * The module builds a new client on each call, so each get() yields a separate GoogleApiClient.
   * The options provider is also asked again every time, and a null result throws a
   * NullPointerException.
   */
  public GoogleApiClient get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGoogleApiClient(signInOptionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GoogleApiClient> create(
      GoogleSignInModule module, javax.inject.Provider<GoogleSignInOptions> signInOptionsProvider) {
    return new GoogleApiClientFactory(module, signInOptionsProvider);
  }
}
