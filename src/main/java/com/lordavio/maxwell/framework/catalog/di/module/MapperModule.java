/*
 * Graph factory for the Converter from CatalogAppEntity to the domain CatalogApp. get() fetches a
 * CatalogAppMapper and returns it through ActivityModule.provideCatalogAppConverter, unchanged but
 * typed as the converter interface.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppMapper;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.rx.convert.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperModule implements Factory<Converter<CatalogAppEntity, CatalogApp>> {
  private final ActivityModule module;

  private final Provider<CatalogAppMapper> mapperProvider;

  /**
   * The asserts run only with assertions enabled; without them a null is kept and fails at get().
   */
  public MapperModule(ActivityModule module, Provider<CatalogAppMapper> mapperProvider) {
    assert module != null;
    this.module = module;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public Converter<CatalogAppEntity, CatalogApp> get() {
    // The mapper provider is asked once per call, and a null converter throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCatalogAppConverter(mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter<CatalogAppEntity, CatalogApp>> create(ActivityModule module, Provider<CatalogAppMapper> mapperProvider) {
    return new MapperModule(module, mapperProvider);
  }
}
