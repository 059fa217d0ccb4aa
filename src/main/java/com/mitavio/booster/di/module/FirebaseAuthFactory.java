package com.mitavio.booster.di.module;

import com.google.firebase.auth.FirebaseAuth;

/**
 * provideFirebaseAuth yields the same shared FirebaseAuth on every get() call.
 */
public final class FirebaseAuthFactory implements a.a.b_2 {
  private final FirebaseModule module;

  public FirebaseAuthFactory(FirebaseModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public FirebaseAuth get() {
    return a.a.d_2.a(
        module.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FirebaseAuth> create(FirebaseModule module) {
    return new FirebaseAuthFactory(module);
  }
}
