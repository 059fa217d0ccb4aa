/*
 * Dependency-injection factory for RemoteCatalogDataSourceImpl that takes providers for the API
 * service and the entity parser. It stores both providers, and every get or newInstance call asks
 * each one for a value and builds a new data source. create is the static entry point that returns
 * the factory as a Factory.
 */
package com.lordavio.maxwell.framework.catalog.data.remote;

import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParser;

public final class RemoteCatalogDataSourceFactory implements dagger.internal.Factory<RemoteCatalogDataSourceImpl> {
  private final javax.inject.Provider<CatalogApiService> serviceProvider;

  private final javax.inject.Provider<CatalogAppEntityParser> mapperProvider;

  @Override
  public RemoteCatalogDataSourceImpl get() {
    return newInstance();
  }

  public RemoteCatalogDataSourceFactory(
      javax.inject.Provider<CatalogApiService> serviceProvider,
      javax.inject.Provider<CatalogAppEntityParser> mapperProvider) {
    // Active only when assertions are enabled, so otherwise a null provider is not caught here.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public RemoteCatalogDataSourceImpl newInstance() {
    return new RemoteCatalogDataSourceImpl(serviceProvider.get(), mapperProvider.get());
  }

  public static dagger.internal.Factory<RemoteCatalogDataSourceImpl> create(
          javax.inject.Provider<CatalogApiService> serviceProvider,
          javax.inject.Provider<CatalogAppEntityParser> mapperProvider) {
    return new RemoteCatalogDataSourceFactory(serviceProvider, mapperProvider);
  }
}
