/*
 * Graph factory for the LocalCatalogDataSource interface. get() fetches a
 * RealmLocalCatalogDataSource and returns it through ActivityModule.provideLocalDataSource, which
 * adds nothing but the interface type. ApiDataStore's constructor takes this type.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.local.LocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.local.RealmLocalCatalogDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataModule implements Factory<LocalCatalogDataSource> {
  private final ActivityModule module;

  private final Provider<RealmLocalCatalogDataSource> dataSourceProvider;

  public LocalDataModule(ActivityModule module, Provider<RealmLocalCatalogDataSource> dataSourceProvider) {
    // The asserts run only when assertions are enabled; otherwise a null argument is stored.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LocalCatalogDataSource get() {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalCatalogDataSource> create(ActivityModule module, Provider<RealmLocalCatalogDataSource> dataSourceProvider) {
    return new LocalDataModule(module, dataSourceProvider);
  }
}
