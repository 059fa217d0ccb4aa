/*
 * Dagger factory that builds a RealmNotifiedPostDataSource from three providers: the Realm
 * configuration, the mapper and the clock. Each get or createDataSource call pulls a value from
 * every provider and returns a new data source, so the mapper and clock are shared only if their
 * providers return shared instances.
 */
package com.lordavio.board.persistance.notified.realm;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.persistance.notified.realm.mapper.NotifiedPostMapper;
import com.lordavio.rx.clock.Clock;

import io.realm.RealmConfiguration;

public final class RealmNotifiedPostDataSourceFactory implements Factory<RealmNotifiedPostDataSource> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;
  private final Provider<NotifiedPostMapper> mapperProvider;
  private final Provider<Clock> clockProvider;

  @Override public RealmNotifiedPostDataSource get() {
    return createDataSource();
  }

  public RealmNotifiedPostDataSourceFactory(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<NotifiedPostMapper> mapperProvider, Provider<Clock> clockProvider) {
    // Each assert guards its provider only when assertions are enabled; otherwise a null provider
    // surfaces as an error in createDataSource.
    assert realmConfigurationProvider != null;
    this.realmConfigurationProvider = realmConfigurationProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  public RealmNotifiedPostDataSource createDataSource() {
    return new RealmNotifiedPostDataSource(realmConfigurationProvider.get(), mapperProvider.get(), clockProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<RealmNotifiedPostDataSource> create(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<NotifiedPostMapper> mapperProvider, Provider<Clock> clockProvider) {
    return new RealmNotifiedPostDataSourceFactory(realmConfigurationProvider, mapperProvider, clockProvider);
  }
}
