/*
 * Supplies CatalogPresenter instances to Dagger. get takes a CallScheduler and the two use cases
 * from their providers and passes them to the @Inject constructor in that order. It then runs the
 * members injector on the new presenter and returns it, so each call to get builds a fresh
 * presenter. create is a static shortcut for the constructor.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetAllAppsUseCase;
import com.lordavio.maxwell.framework.catalog.domain.interactor.GetFeaturedAppsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CatalogPresenterFactory implements Factory<CatalogPresenter> {
  private final MembersInjector<CatalogPresenter> membersInjector;

  private final Provider<CallScheduler> executorProvider;

  private final Provider<GetFeaturedAppsUseCase> featuredAppsUseCaseProvider;

  private final Provider<GetAllAppsUseCase> allAppsUseCaseProvider;

  public CatalogPresenterFactory(
      MembersInjector<CatalogPresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<GetFeaturedAppsUseCase> featuredAppsUseCaseProvider,
      Provider<GetAllAppsUseCase> allAppsUseCaseProvider) {
    // These asserts are checked only when Java assertions are enabled. With assertions off, a null
    // provider is stored and fails only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert featuredAppsUseCaseProvider != null;
    this.featuredAppsUseCaseProvider = featuredAppsUseCaseProvider;
    assert allAppsUseCaseProvider != null;
    this.allAppsUseCaseProvider = allAppsUseCaseProvider;
  }

  @Override
  public CatalogPresenter get() {
    // Every call pulls from all three providers, so whether presenters share their dependencies
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CatalogPresenter(
            executorProvider.get(),
            featuredAppsUseCaseProvider.get(),
            allAppsUseCaseProvider.get()));
  }

  public static Factory<CatalogPresenter> create(
      MembersInjector<CatalogPresenter> membersInjector,
      Provider<CallScheduler> executorProvider,
      Provider<GetFeaturedAppsUseCase> featuredAppsUseCaseProvider,
      Provider<GetAllAppsUseCase> allAppsUseCaseProvider) {
    return new CatalogPresenterFactory(
        membersInjector, executorProvider, featuredAppsUseCaseProvider, allAppsUseCaseProvider);
  }
}
