/*
 * Graph factory for the interactor CatalogRepository, which refreshes the catalog by evicting the
 * cache. It wraps the domain repository interface of the same simple name, which is why the types
 * are fully qualified.
 */
package com.lordavio.maxwell.framework.catalog.domain.interactor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogRepositoryFactory implements Factory<CatalogRepository> {
  private final Provider<com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository>
      repositoryProvider;

  public CatalogRepositoryFactory(
      Provider<com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository>
          repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogRepository get() {
    // Builds a new interactor on each call around whatever repository the provider returns.
    return new CatalogRepository(repositoryProvider.get());
  }

  public static Factory<CatalogRepository> create(
      Provider<com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository>
          repositoryProvider) {
    return new CatalogRepositoryFactory(repositoryProvider);
  }
}
