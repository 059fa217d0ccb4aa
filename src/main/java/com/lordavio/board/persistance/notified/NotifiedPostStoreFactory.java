/*
 * Dagger factory that builds a NotifiedPostStore around a data source taken from the provider; get
 * and createStore both return a new store on each call.
 */
package com.lordavio.board.persistance.notified;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.persistance.notified.realm.NotifiedPostRealmDataSource;

public final class NotifiedPostStoreFactory implements Factory<NotifiedPostStore> {
  private final Provider<NotifiedPostRealmDataSource> dataSourceProvider;

  @Override public NotifiedPostStore get() {
    return createStore();
  }

  public NotifiedPostStoreFactory(Provider<NotifiedPostRealmDataSource> dataSourceProvider) {
    // The assert only checks when JVM assertions are enabled; otherwise a null provider fails
    // later, inside createStore.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  public NotifiedPostStore createStore() {
    return new NotifiedPostStore(dataSourceProvider.get());
  }

  public static Factory<NotifiedPostStore> create(Provider<NotifiedPostRealmDataSource> dataSourceProvider) {
    return new NotifiedPostStoreFactory(dataSourceProvider);
  }
}
