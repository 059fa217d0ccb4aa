/*
 * Supplies GoogleSignInOptions by calling GoogleSignInModule.provideSignInOptions on every get(),
 * so a new options object is built each time. A null would raise a NullPointerException.
 */
package com.mitavio.booster.di.module;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInOptionsFactory implements dagger.internal.Factory {
  private final GoogleSignInModule module;

  public GoogleSignInOptionsFactory(GoogleSignInModule module) {
    assert module != null;
    this.module = module;
  }

  public GoogleSignInOptions get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideSignInOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<GoogleSignInOptions> create(GoogleSignInModule module) {
    return new GoogleSignInOptionsFactory(module);
  }
}
