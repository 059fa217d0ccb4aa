/*
 * Dependency-injection factory that builds a CatalogAppRepository from two providers: the data
 * store and the entity-to-domain converter. Both get and newRepository ask each provider for a
 * value on every call and return a fresh repository, so nothing is cached here.
 */
package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.repository.datastore.CatalogDataStore;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.rx.convert.Converter;

public final class CatalogAppRepositoryFactory implements dagger.internal.Factory<CatalogAppRepository> {
  private final javax.inject.Provider<CatalogDataStore> remoteSourceProvider;

  private final javax.inject.Provider<Converter<CatalogAppEntity, CatalogApp>> mapperProvider;

  @Override
  public CatalogAppRepository get() {
    return newRepository();
  }

  public CatalogAppRepositoryFactory(
      javax.inject.Provider<CatalogDataStore> remoteSourceProvider,
      javax.inject.Provider<Converter<CatalogAppEntity, CatalogApp>> mapperProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider surfaces later as a NullPointerException in newRepository.
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public CatalogAppRepository newRepository() {
    return new CatalogAppRepository(remoteSourceProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point for wiring code; returns the factory typed as the Factory interface.
   */
  public static dagger.internal.Factory<CatalogAppRepository> create(
          javax.inject.Provider<CatalogDataStore> remoteSourceProvider, javax.inject.Provider<Converter<CatalogAppEntity, CatalogApp>> mapperProvider) {
    return new CatalogAppRepositoryFactory(remoteSourceProvider, mapperProvider);
  }
}
