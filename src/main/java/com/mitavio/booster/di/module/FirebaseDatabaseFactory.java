/*
 * Delegates each get() to FirebaseModule.provideFirebaseDatabase, which calls
 * FirebaseDatabase.getInstance() for the default Firebase app. If that ever came back null, get()
 * throws a NullPointerException with the message below.
 */
package com.mitavio.booster.di.module;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseDatabaseFactory implements dagger.internal.Factory {
  private final FirebaseModule module;

  public FirebaseDatabaseFactory(FirebaseModule module) {
    assert module != null;
    this.module = module;
  }

  public FirebaseDatabase get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideFirebaseDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseDatabaseFactory(module);
  }
}
