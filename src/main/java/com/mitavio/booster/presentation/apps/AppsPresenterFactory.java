/*
 * Builds an AppsPresenter on each get call by taking the cache cleaner, scheduler and icon use
 * case from their providers in the constructor's order. It then runs the members injector on the
 * new instance before returning it. create is a static shortcut to the constructor, and the
 * asserts reject null arguments only when assertions are enabled.
 */
package com.mitavio.booster.presentation.apps;

import com.mitavio.booster.core.base.Startable;
import com.mitavio.booster.domain.app.AppIconUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AppsPresenterFactory implements Factory<AppsPresenter> {
  private final MembersInjector<AppsPresenter> membersInjector;

  private final Provider<Startable> cacheProvider;

  private final Provider<CallScheduler> executorProvider;

  private final Provider<AppIconUseCase> useCaseProvider;

  public AppsPresenterFactory(
      MembersInjector<AppsPresenter> membersInjector,
      Provider<Startable> cacheProvider,
      Provider<CallScheduler> executorProvider,
      Provider<AppIconUseCase> useCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AppsPresenter get() {
    // Each call asks every provider again, so whether instances are shared between presenters
    // depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AppsPresenter(
            cacheProvider.get(), executorProvider.get(), useCaseProvider.get()));
  }

  public static Factory<AppsPresenter> create(
      MembersInjector<AppsPresenter> membersInjector,
      Provider<Startable> cacheProvider,
      Provider<CallScheduler> executorProvider,
      Provider<AppIconUseCase> useCaseProvider) {
    return new AppsPresenterFactory(
        membersInjector, cacheProvider, executorProvider, useCaseProvider);
  }
}
