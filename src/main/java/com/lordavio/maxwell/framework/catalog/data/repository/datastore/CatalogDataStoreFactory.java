/*
 * Creates a new CatalogDataStore on each get(), wiring it with whatever ApiDataStore and
 * RemoteDataStore its providers return at that moment.
 */
package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogDataStoreFactory implements Factory<CatalogDataStore> {
  private final Provider<ApiDataStore> cacheProvider;

  private final Provider<RemoteDataStore> remoteProvider;

  public CatalogDataStoreFactory(
      Provider<ApiDataStore> cacheProvider, Provider<RemoteDataStore> remoteProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CatalogDataStore get() {
    // Whether stores from separate calls share one cache, and so its expiry state, depends on what
    // cacheProvider returns.
    return new CatalogDataStore(cacheProvider.get(), remoteProvider.get());
  }

  public static Factory<CatalogDataStore> create(
      Provider<ApiDataStore> cacheProvider, Provider<RemoteDataStore> remoteProvider) {
    return new CatalogDataStoreFactory(cacheProvider, remoteProvider);
  }
}
