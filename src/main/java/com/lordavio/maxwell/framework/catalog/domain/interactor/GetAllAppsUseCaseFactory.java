/*
 * Graph factory that builds a new GetAllAppsUseCase on every get() around the domain
 * CatalogRepository its provider returns. The use case reads that repository only when its
 * observable is subscribed.
 */
package com.lordavio.maxwell.framework.catalog.domain.interactor;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAllAppsUseCaseFactory implements Factory<GetAllAppsUseCase> {
  private final Provider<CatalogRepository> repositoryProvider;

  public GetAllAppsUseCaseFactory(Provider<CatalogRepository> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllAppsUseCase get() {
    return new GetAllAppsUseCase(repositoryProvider.get());
  }

  public static Factory<GetAllAppsUseCase> create(Provider<CatalogRepository> repositoryProvider) {
    return new GetAllAppsUseCaseFactory(repositoryProvider);
  }
}
