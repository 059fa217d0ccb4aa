/*
 * Graph factory for CatalogApiService: every get() delegates to the ActivityModule's provider
 * method and rejects a null result.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule implements Factory<CatalogApiService> {
  private final ActivityModule module;

  public ApiModule(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CatalogApiService get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideCatalogApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogApiService> create(ActivityModule module) {
    return new ApiModule(module);
  }
}
