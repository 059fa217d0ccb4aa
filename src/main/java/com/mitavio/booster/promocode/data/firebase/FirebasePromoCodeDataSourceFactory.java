/*
 * Dagger factory for FirebasePromoCodeDataSource: each provide() takes a database and a mapper
 * from their providers and passes both to a new data source, get() forwards to provide(), and the
 * static create() builds the factory from the two providers.
 */
package com.mitavio.booster.promocode.data.firebase;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebasePromoCodeDataSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<FirebaseDatabase> databaseProvider;

  private final javax.inject.Provider<PromoCodeEntityMapper> mapperProvider;

  @Override
  public Object get() {
    return provide();
  }

  public FirebasePromoCodeDataSourceFactory(
      javax.inject.Provider<FirebaseDatabase> databaseProvider, javax.inject.Provider<PromoCodeEntityMapper> mapperProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails at the first provide().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public FirebasePromoCodeDataSource provide() {
    return new FirebasePromoCodeDataSource(databaseProvider.get(), mapperProvider.get());
  }

  public static dagger.internal.Factory<FirebasePromoCodeDataSource> create(
      javax.inject.Provider<FirebaseDatabase> databaseProvider, javax.inject.Provider<PromoCodeEntityMapper> mapperProvider) {
    return new FirebasePromoCodeDataSourceFactory(databaseProvider, mapperProvider);
  }
}
