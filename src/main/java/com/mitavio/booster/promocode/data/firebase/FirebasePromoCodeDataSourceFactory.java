package com.mitavio.booster.promocode.data.firebase;

import com.google.firebase.database.FirebaseDatabase;

/**
 * provide() builds a new data source from both providers on every call; nothing is cached here.
 */
public final class FirebasePromoCodeDataSourceFactory implements a.a.b_2 {
  private final c.a.a_2<FirebaseDatabase> databaseProvider;

  private final c.a.a_2<PromoCodeEntityMapper> mapperProvider;

  @Override
  public Object b() {
    return provide();
  }

  public FirebasePromoCodeDataSourceFactory(
      c.a.a_2<FirebaseDatabase> databaseProvider, c.a.a_2<PromoCodeEntityMapper> mapperProvider) {
    // Assertions run only with -ea. Otherwise a null provider is accepted here and fails first
    // inside provide().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public FirebasePromoCodeDataSource provide() {
    return new FirebasePromoCodeDataSource(databaseProvider.b(), mapperProvider.b());
  }

  public static a.a.b_2<FirebasePromoCodeDataSource> create(
      c.a.a_2<FirebaseDatabase> databaseProvider, c.a.a_2<PromoCodeEntityMapper> mapperProvider) {
    return new FirebasePromoCodeDataSourceFactory(databaseProvider, mapperProvider);
  }
}
