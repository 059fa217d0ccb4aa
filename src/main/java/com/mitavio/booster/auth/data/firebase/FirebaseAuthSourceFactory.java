package com.mitavio.booster.auth.data.firebase;

import a.a.b_2;
import c.a.a_2;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthSourceFactory implements b_2 {
  private final a_2<FirebaseAuth> authProvider;

  public FirebaseAuthSourceFactory(a_2<FirebaseAuth> authProvider) {
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  /**
   * Builds a new FirebaseAuthSource on every call, with the FirebaseAuth taken from authProvider
   * each time.
   */
  public FirebaseAuthSource get() {
    return new FirebaseAuthSource(authProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<FirebaseAuthSource> create(a_2<FirebaseAuth> authProvider) {
    return new FirebaseAuthSourceFactory(authProvider);
  }
}
