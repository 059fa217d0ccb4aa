/*
 * Factory for the dependency graph that builds a new RemoteDataStore on every get() around
 * whatever RemoteCatalogDataSource its provider supplies; create() only wraps the constructor.
 */
package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteDataStoreFactory implements Factory<RemoteDataStore> {
  private final Provider<RemoteCatalogDataSource> remoteDataSourceProvider;

  public RemoteDataStoreFactory(Provider<RemoteCatalogDataSource> remoteDataSourceProvider) {
    // Checked only with assertions enabled; without them a null provider is kept and throws on the
    // first get().
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public RemoteDataStore get() {
    return new RemoteDataStore(remoteDataSourceProvider.get());
  }

  public static Factory<RemoteDataStore> create(
      Provider<RemoteCatalogDataSource> remoteDataSourceProvider) {
    return new RemoteDataStoreFactory(remoteDataSourceProvider);
  }
}
