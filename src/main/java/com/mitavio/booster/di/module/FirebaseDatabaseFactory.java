package com.mitavio.booster.di.module;

import com.google.firebase.database.FirebaseDatabase;

/**
 * Each get() goes through provideFirebaseDatabase, which returns the default app's shared
 * database.
 */
public final class FirebaseDatabaseFactory implements a.a.b_2 {
  private final FirebaseModule module;

  public FirebaseDatabaseFactory(FirebaseModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public FirebaseDatabase get() {
    return a.a.d_2.a(
        module.provideFirebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseDatabaseFactory(module);
  }
}
