/*
 * Dagger factory that creates a new entity data mapper on each get call and runs it through the
 * supplied members injector before returning it.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CatalogAppEntityDataMapperProvider
    implements Factory<CatalogAppEntityDataMapper> {
  private final MembersInjector<CatalogAppEntityDataMapper> catalogAppEntityDataMapperMembersInjector;

  public CatalogAppEntityDataMapperProvider(
      MembersInjector<CatalogAppEntityDataMapper> catalogAppEntityDataMapperMembersInjector) {
    assert catalogAppEntityDataMapperMembersInjector != null;
    this.catalogAppEntityDataMapperMembersInjector = catalogAppEntityDataMapperMembersInjector;
  }

  @Override
  public CatalogAppEntityDataMapper get() {
    // Nothing is cached here, so each call yields a distinct instance. The data component gets
    // sharing by wrapping this factory in DoubleCheck.
    return MembersInjectors.injectMembers(
        catalogAppEntityDataMapperMembersInjector, new CatalogAppEntityDataMapper());
  }

  public static Factory<CatalogAppEntityDataMapper> create(
      MembersInjector<CatalogAppEntityDataMapper> catalogAppEntityDataMapperMembersInjector) {
    return new CatalogAppEntityDataMapperProvider(catalogAppEntityDataMapperMembersInjector);
  }
}
