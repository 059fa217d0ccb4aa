package com.mitavio.booster.activation.data.firebase;

import com.google.firebase.database.FirebaseDatabase;

/**
 * provide() builds a new data source from both providers on every call; nothing is cached here.
 */
public final class FirebaseActivationDataSourceFactory implements a.a.b_2 {
  private final c.a.a_2<FirebaseDatabase> databaseProvider;

  private final c.a.a_2<ActivationEntityMapper> mapperProvider;

  @Override
  public Object b() {
    return provide();
  }

  public FirebaseActivationDataSourceFactory(
      c.a.a_2<FirebaseDatabase> databaseProvider, c.a.a_2<ActivationEntityMapper> mapperProvider) {
    // Assertions run only with -ea. Otherwise a null provider is accepted here and fails first
    // inside provide().
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public FirebaseActivationDataSource provide() {
    return new FirebaseActivationDataSource(databaseProvider.b(), mapperProvider.b());
  }

  public static a.a.b_2<FirebaseActivationDataSource> create(
      c.a.a_2<FirebaseDatabase> databaseProvider, c.a.a_2<ActivationEntityMapper> mapperProvider) {
    return new FirebaseActivationDataSourceFactory(databaseProvider, mapperProvider);
  }
}
