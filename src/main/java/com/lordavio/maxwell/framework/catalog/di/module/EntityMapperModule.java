/*
 * Graph factory for the converter between CatalogAppRealmEntity and CatalogAppEntity. get() asks
 * its provider for a CatalogAppEntityDataMapper and returns it through ActivityModule, which hands
 * back the same object typed as a BiConverter.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityDataMapper;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogAppRealmEntity;
import com.lordavio.rx.convert.BiConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EntityMapperModule implements Factory<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> {
  private final ActivityModule module;

  private final Provider<CatalogAppEntityDataMapper> mapperProvider;

  /**
   * Both asserts run only with assertions enabled; otherwise a null provider shows up as an
   * exception on the first get().
   */
  public EntityMapperModule(ActivityModule module, Provider<CatalogAppEntityDataMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BiConverter<CatalogAppRealmEntity, CatalogAppEntity> get() {
    // A null converter becomes a NullPointerException here rather than reaching the converter's
    // users.
    return Preconditions.checkNotNull(
        module.provideEntityConverter(mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BiConverter<CatalogAppRealmEntity, CatalogAppEntity>> create(ActivityModule module, Provider<CatalogAppEntityDataMapper> mapperProvider) {
    return new EntityMapperModule(module, mapperProvider);
  }
}
