package com.lordavio.board.persistance.notified.realm;

import a.a.b_2;

import c.a.a_2;

import com.lordavio.board.persistance.notified.realm.mapper.NotifiedPostMapper;
import com.lordavio.rx.clock.Clock;

import io.realm.RealmConfiguration;

public final class RealmNotifiedPostDataSourceFactory implements b_2<RealmNotifiedPostDataSource> {
  private final a_2<RealmConfiguration> realmConfigurationProvider;
  private final a_2<NotifiedPostMapper> mapperProvider;
  private final a_2<Clock> clockProvider;

  @Override public RealmNotifiedPostDataSource b() {
    return createDataSource();
  }

  /**
   * Each provider is only checked by assert, so a null slips through unless assertions are
   * enabled.
   */
  public RealmNotifiedPostDataSourceFactory(a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<NotifiedPostMapper> mapperProvider, a_2<Clock> clockProvider) {
    assert realmConfigurationProvider != null;
    this.realmConfigurationProvider = realmConfigurationProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  public RealmNotifiedPostDataSource createDataSource() {
    // All three providers are resolved again on every call, so no instance is shared between
    // created data sources.
    return new RealmNotifiedPostDataSource(realmConfigurationProvider.b(), mapperProvider.b(), clockProvider.b());
  }

  public static b_2<RealmNotifiedPostDataSource> create(a_2<RealmConfiguration> realmConfigurationProvider,
      a_2<NotifiedPostMapper> mapperProvider, a_2<Clock> clockProvider) {
    return new RealmNotifiedPostDataSourceFactory(realmConfigurationProvider, mapperProvider, clockProvider);
  }
}
