/*
 * Graph factory for the RemoteCatalogDataSource interface. get() fetches a
 * RemoteCatalogDataSourceImpl and returns it unchanged through
 * ActivityModule.provideRemoteDataSource. RemoteDataStore reads the catalog through this type.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteDataModule implements Factory<RemoteCatalogDataSource> {
  private final ActivityModule module;

  private final Provider<RemoteCatalogDataSourceImpl> dataSourceProvider;

  /**
   * The asserts check arguments only with assertions enabled; otherwise a null shows up later at
   * get().
   */
  public RemoteDataModule(ActivityModule module, Provider<RemoteCatalogDataSourceImpl> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RemoteCatalogDataSource get() {
    // A null data source throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteCatalogDataSource> create(ActivityModule module, Provider<RemoteCatalogDataSourceImpl> dataSourceProvider) {
    return new RemoteDataModule(module, dataSourceProvider);
  }
}
