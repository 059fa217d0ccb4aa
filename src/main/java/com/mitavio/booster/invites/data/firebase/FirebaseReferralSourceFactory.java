/*
 * Creates a new FirebaseReferralSource on each get(), taking the FirebaseDatabase and the
 * ReferralEntityMapper from their providers at that moment. Because the source resolves its
 * database reference in its constructor, each get() also resolves a fresh reference.
 */
package com.mitavio.booster.invites.data.firebase;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseReferralSourceFactory implements Factory {
  private final Provider<FirebaseDatabase> databaseProvider;

  private final Provider<ReferralEntityMapper> mapperProvider;

  public FirebaseReferralSourceFactory(
      Provider<FirebaseDatabase> databaseProvider,
      Provider<ReferralEntityMapper> mapperProvider) {
    // The asserts only run when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public FirebaseReferralSource get() {
    return new FirebaseReferralSource(databaseProvider.get(), mapperProvider.get());
  }

  public static Factory<FirebaseReferralSource> create(
      Provider<FirebaseDatabase> databaseProvider,
      Provider<ReferralEntityMapper> mapperProvider) {
    return new FirebaseReferralSourceFactory(databaseProvider, mapperProvider);
  }
}
