package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.datastore.cache.CatalogDataStore;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.rx.convert.Converter;

/**
 * Builds a fresh repository on every request and keeps none, so any sharing depends on how the
 * providers and callers are scoped.
 */
public final class CatalogAppRepositoryFactory implements a.a.b_2<CatalogAppRepository> {
  private final c.a.a_2<CatalogDataStore> remoteSourceProvider;

  private final c.a.a_2<Converter<CatalogAppEntity, CatalogApp>> mapperProvider;

  @Override
  public CatalogAppRepository b() {
    return newRepository();
  }

  public CatalogAppRepositoryFactory(
      c.a.a_2<CatalogDataStore> remoteSourceProvider,
      c.a.a_2<Converter<CatalogAppEntity, CatalogApp>> mapperProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails later, when a
    // repository is built.
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  public CatalogAppRepository newRepository() {
    return new CatalogAppRepository(remoteSourceProvider.b(), mapperProvider.b());
  }

  public static a.a.b_2<CatalogAppRepository> create(
          c.a.a_2<CatalogDataStore> remoteSourceProvider, c.a.a_2<Converter<CatalogAppEntity, CatalogApp>> mapperProvider) {
    return new CatalogAppRepositoryFactory(remoteSourceProvider, mapperProvider);
  }
}
