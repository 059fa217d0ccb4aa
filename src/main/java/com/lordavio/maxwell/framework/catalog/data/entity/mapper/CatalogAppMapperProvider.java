/*
 * Dagger factory that creates a new domain mapper on each get call and runs it through the
 * supplied members injector.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CatalogAppMapperProvider implements Factory<CatalogAppMapper> {
  private final MembersInjector<CatalogAppMapper> catalogAppMapperMembersInjector;

  public CatalogAppMapperProvider(
      MembersInjector<CatalogAppMapper> catalogAppMapperMembersInjector) {
    assert catalogAppMapperMembersInjector != null;
    this.catalogAppMapperMembersInjector = catalogAppMapperMembersInjector;
  }

  @Override
  public CatalogAppMapper get() {
    // Unscoped on its own. The data component caches only the converter built from this factory,
    // via DoubleCheck.
    return MembersInjectors.injectMembers(
        catalogAppMapperMembersInjector, new CatalogAppMapper());
  }

  public static Factory<CatalogAppMapper> create(
      MembersInjector<CatalogAppMapper> catalogAppMapperMembersInjector) {
    return new CatalogAppMapperProvider(catalogAppMapperMembersInjector);
  }
}
