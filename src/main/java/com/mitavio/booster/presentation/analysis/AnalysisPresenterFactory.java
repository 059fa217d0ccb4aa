/*
 * Dagger factory that builds an AnalysisPresenter by calling its constructor with a CallScheduler
 * and a ShouldShowRatingUseCase taken from providers. It then passes the new object through the
 * members injector so that any injectable fields are filled as well. Each get() call makes a fresh
 * presenter and asks both providers again.
 */
package com.mitavio.booster.presentation.analysis;

import com.mitavio.booster.domain.rating.ShouldShowRatingUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AnalysisPresenterFactory implements Factory<AnalysisPresenter> {
  private final MembersInjector<AnalysisPresenter> presenterInjector;

  private final Provider<CallScheduler> serviceProvider;

  private final Provider<ShouldShowRatingUseCase> useCaseProvider;

  public AnalysisPresenterFactory(
      MembersInjector<AnalysisPresenter> presenterInjector,
      Provider<CallScheduler> serviceProvider,
      Provider<ShouldShowRatingUseCase> useCaseProvider) {
    // These asserts run only when the JVM has assertions enabled, so without them a null argument
    // is stored unchecked.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AnalysisPresenter get() {
    return MembersInjectors.injectMembers(
        presenterInjector,
        new AnalysisPresenter(
            serviceProvider.get(),
            useCaseProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<AnalysisPresenter> create(
      MembersInjector<AnalysisPresenter> presenterInjector,
      Provider<CallScheduler> serviceProvider,
      Provider<ShouldShowRatingUseCase> useCaseProvider) {
    return new AnalysisPresenterFactory(presenterInjector, serviceProvider, useCaseProvider);
  }
}
