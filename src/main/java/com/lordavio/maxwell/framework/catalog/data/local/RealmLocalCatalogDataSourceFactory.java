package com.lordavio.maxwell.framework.catalog.data.local;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.rx.convert.BiConverter;

/**
 * Each request makes a new data source, which rebuilds the Realm configuration; both providers are
 * asked again every time.
 */
public final class RealmLocalCatalogDataSourceFactory implements a.a.b_2<RealmLocalCatalogDataSource> {
  private final c.a.a_2<Context> contextProvider;

  private final c.a.a_2<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider;

  @Override
  public RealmLocalCatalogDataSource b() {
    return newInstance();
  }

  public RealmLocalCatalogDataSourceFactory(c.a.a_2<Context> contextProvider,
      c.a.a_2<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider) {
    // Assertions only run when enabled; otherwise a null provider shows up when an instance is
    // built.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public RealmLocalCatalogDataSource newInstance() {
    return new RealmLocalCatalogDataSource(contextProvider.b(), mapperProvider.b());
  }

  public static a.a.b_2<RealmLocalCatalogDataSource> create(c.a.a_2<Context> contextProvider,
          c.a.a_2<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider) {
    return new RealmLocalCatalogDataSourceFactory(contextProvider, mapperProvider);
  }
}
