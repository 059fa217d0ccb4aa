/*
 * Supplies FirebaseAuth by calling FirebaseModule.provideFirebaseAuth on each get(), which asks
 * FirebaseAuth.getInstance() for the default app's instance. A null would raise a
 * NullPointerException.
 */
package com.mitavio.booster.di.module;

import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthFactory implements dagger.internal.Factory {
  private final FirebaseModule module;

  public FirebaseAuthFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  public FirebaseAuth get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FirebaseAuth> create(FirebaseModule module) {
    return new FirebaseAuthFactory(module);
  }
}
