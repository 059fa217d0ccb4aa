package com.mitavio.booster.invites.data.firebase;

import a.a.b_2;
import c.a.a_2;
import com.google.firebase.database.FirebaseDatabase;

/**
 * get() creates a new FirebaseReferralSource on every call, taking the database and the mapper
 * from their providers at that moment.
 */
public final class FirebaseReferralSourceFactory implements b_2 {
  private final a_2<FirebaseDatabase> databaseProvider;

  private final a_2<ReferralEntityMapper> mapperProvider;

  public FirebaseReferralSourceFactory(
      a_2<FirebaseDatabase> databaseProvider,
      a_2<ReferralEntityMapper> mapperProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider is kept and
    // fails in get().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public FirebaseReferralSource get() {
    return new FirebaseReferralSource(databaseProvider.b(), mapperProvider.b());
  }

  @Override
  public Object b() {
    return get();
  }

  public static b_2<FirebaseReferralSource> create(
      a_2<FirebaseDatabase> databaseProvider,
      a_2<ReferralEntityMapper> mapperProvider) {
    return new FirebaseReferralSourceFactory(databaseProvider, mapperProvider);
  }
}
