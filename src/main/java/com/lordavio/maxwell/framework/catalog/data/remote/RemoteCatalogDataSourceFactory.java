package com.lordavio.maxwell.framework.catalog.data.remote;

import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParser;

/**
 * Creates a new data source on every request from the current service and parser providers; no
 * instance is reused.
 */
public final class RemoteCatalogDataSourceFactory implements a.a.b_2<RemoteCatalogDataSourceImpl> {
  private final c.a.a_2<CatalogApiService> serviceProvider;

  private final c.a.a_2<CatalogAppEntityParser> mapperProvider;

  @Override
  public RemoteCatalogDataSourceImpl b() {
    return newInstance();
  }

  public RemoteCatalogDataSourceFactory(
      c.a.a_2<CatalogApiService> serviceProvider,
      c.a.a_2<CatalogAppEntityParser> mapperProvider) {
    // These assertions only act when assertions are enabled, so a null provider otherwise surfaces
    // when an instance is built.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public RemoteCatalogDataSourceImpl newInstance() {
    return new RemoteCatalogDataSourceImpl(serviceProvider.b(), mapperProvider.b());
  }

  public static a.a.b_2<RemoteCatalogDataSourceImpl> create(
          c.a.a_2<CatalogApiService> serviceProvider,
          c.a.a_2<CatalogAppEntityParser> mapperProvider) {
    return new RemoteCatalogDataSourceFactory(serviceProvider, mapperProvider);
  }
}
