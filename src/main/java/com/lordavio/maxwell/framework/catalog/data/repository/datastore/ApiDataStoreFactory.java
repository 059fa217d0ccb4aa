/*
 * Builds ApiDataStore instances for the dependency graph. get() takes a LoadController and a
 * LocalCatalogDataSource from their providers and passes them to the constructor. It then runs the
 * members injector on the new object before returning it.
 */
package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import com.lordavio.maxwell.framework.catalog.data.local.LocalCatalogDataSource;
import com.lordavio.rx.paging.LoadController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ApiDataStoreFactory implements Factory<ApiDataStore> {
  private final MembersInjector<ApiDataStore> apiDataStoreMembersInjector;

  private final Provider<LoadController> loadControllerProvider;

  private final Provider<LocalCatalogDataSource> localDataSourceProvider;

  public ApiDataStoreFactory(
      MembersInjector<ApiDataStore> apiDataStoreMembersInjector,
      Provider<LoadController> loadControllerProvider,
      Provider<LocalCatalogDataSource> localDataSourceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws at the first get().
    assert apiDataStoreMembersInjector != null;
    this.apiDataStoreMembersInjector = apiDataStoreMembersInjector;
    assert loadControllerProvider != null;
    this.loadControllerProvider = loadControllerProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ApiDataStore get() {
    // The constructor arguments are fetched first and member injection runs on the finished
    // object, so injected members are not yet set while the constructor runs. Every call yields a
    // new instance.
    return MembersInjectors.injectMembers(
        apiDataStoreMembersInjector,
        new ApiDataStore(loadControllerProvider.get(), localDataSourceProvider.get()));
  }

  public static Factory<ApiDataStore> create(
      MembersInjector<ApiDataStore> apiDataStoreMembersInjector,
      Provider<LoadController> loadControllerProvider,
      Provider<LocalCatalogDataSource> localDataSourceProvider) {
    return new ApiDataStoreFactory(
        apiDataStoreMembersInjector, loadControllerProvider, localDataSourceProvider);
  }
}
