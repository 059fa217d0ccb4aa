/*
 * Graph factory binding the domain CatalogRepository interface. get() takes a CatalogAppRepository
 * from its provider and passes it through ActivityModule.provideCatalogRepository, which returns
 * it unchanged.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.CatalogAppRepository;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DomainModule implements Factory<CatalogRepository> {
  private final ActivityModule module;

  private final Provider<CatalogAppRepository> repositoryProvider;

  public DomainModule(ActivityModule module, Provider<CatalogAppRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CatalogRepository get() {
    // Whether callers share one repository depends on repositoryProvider, since this factory adds
    // no caching. A null from the module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCatalogRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogRepository> create(ActivityModule module, Provider<CatalogAppRepository> repositoryProvider) {
    return new DomainModule(module, repositoryProvider);
  }
}
