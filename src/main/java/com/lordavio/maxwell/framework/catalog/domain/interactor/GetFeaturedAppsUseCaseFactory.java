/*
 * Graph factory that builds a new GetFeaturedAppsUseCase on every get() around the domain
 * CatalogRepository from its provider; create() is a static shortcut to the constructor.
 */
package com.lordavio.maxwell.framework.catalog.domain.interactor;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetFeaturedAppsUseCaseFactory implements Factory<GetFeaturedAppsUseCase> {
  private final Provider<CatalogRepository> repositoryProvider;

  public GetFeaturedAppsUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeaturedAppsUseCase get() {
    // The repository is fetched now, but the use case reads it only once its observable is
    // subscribed.
    return new GetFeaturedAppsUseCase(repositoryProvider.get());
  }

  public static Factory<GetFeaturedAppsUseCase> create(Provider<CatalogRepository> repositoryProvider) {
    return new GetFeaturedAppsUseCaseFactory(repositoryProvider);
  }
}
