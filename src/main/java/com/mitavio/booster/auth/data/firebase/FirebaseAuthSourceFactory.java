/*
 * Creates a fresh FirebaseAuthSource on every get(), wrapping the FirebaseAuth the provider
 * returns at that call; nothing is cached here, so any sharing depends on how that provider is
 * scoped.
 */
package com.mitavio.booster.auth.data.firebase;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthSourceFactory implements Factory {
  private final Provider<FirebaseAuth> authProvider;

  public FirebaseAuthSourceFactory(Provider<FirebaseAuth> authProvider) {
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  public FirebaseAuthSource get() {
    return new FirebaseAuthSource(authProvider.get());
  }

  public static Factory<FirebaseAuthSource> create(Provider<FirebaseAuth> authProvider) {
    return new FirebaseAuthSourceFactory(authProvider);
  }
}
