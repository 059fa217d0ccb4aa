package com.lordavio.board.persistance.notified;

import a.a.b_2;

import c.a.a_2;

import com.lordavio.board.persistance.notified.realm.NotifiedPostRealmDataSource;

public final class NotifiedPostStoreFactory implements b_2<NotifiedPostStore> {
  private final a_2<NotifiedPostRealmDataSource> dataSourceProvider;

  @Override public NotifiedPostStore b() {
    return createStore();
  }

  /**
   * Takes the provider, not a data source, so one is resolved per created store.
   */
  public NotifiedPostStoreFactory(a_2<NotifiedPostRealmDataSource> dataSourceProvider) {
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public NotifiedPostStore createStore() {
    // A data source is fetched from the provider each time a store is built.
    return new NotifiedPostStore(dataSourceProvider.b());
  }

  public static b_2<NotifiedPostStore> create(a_2<NotifiedPostRealmDataSource> dataSourceProvider) {
    return new NotifiedPostStoreFactory(dataSourceProvider);
  }
}
