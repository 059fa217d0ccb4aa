/*
 * Dependency-injection factory that creates a RealmLocalCatalogDataSource from an Android context
 * provider and a provider for the Realm-to-entity two-way converter. Each get or newInstance call
 * pulls fresh values from both providers and builds a new data source. That data source in turn
 * builds its own Realm configuration.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.rx.convert.BiConverter;

public final class RealmLocalCatalogDataSourceFactory implements dagger.internal.Factory<RealmLocalCatalogDataSource> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider;

  @Override
  public RealmLocalCatalogDataSource get() {
    return newInstance();
  }

  public RealmLocalCatalogDataSourceFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider) {
    // These checks run only with assertions enabled; otherwise a null provider fails later in
    // newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public RealmLocalCatalogDataSource newInstance() {
    return new RealmLocalCatalogDataSource(contextProvider.get(), mapperProvider.get());
  }

  /**
   * Static creation method used by wiring code, returning the factory as its interface type.
   */
  public static dagger.internal.Factory<RealmLocalCatalogDataSource> create(javax.inject.Provider<Context> contextProvider,
          javax.inject.Provider<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> mapperProvider) {
    return new RealmLocalCatalogDataSourceFactory(contextProvider, mapperProvider);
  }
}
