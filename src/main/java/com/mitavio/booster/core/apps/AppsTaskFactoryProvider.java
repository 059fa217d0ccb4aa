/*
 * Dagger factory that builds a new AppsTaskFactory on each get. The scheduler is taken from its
 * provider at once. The use case and callback providers are wrapped with DoubleCheck.lazy, which
 * defers their first get until a task needs them and then keeps returning that instance. get
 * returns Object because the raw Factory type is implemented; create gives the typed factory.
 */
package com.mitavio.booster.core.apps;

import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.domain.app.AppListUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public final class AppsTaskFactoryProvider implements dagger.internal.Factory {

  private final javax.inject.Provider<CallScheduler> repositoryProvider;

  private final javax.inject.Provider<AppListUseCase> interactorProvider;

  private final javax.inject.Provider<AppsQueryCallback> callbackProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public AppsTaskFactoryProvider(javax.inject.Provider<CallScheduler> repositoryProvider, javax.inject.Provider<AppListUseCase> interactorProvider,
      javax.inject.Provider<AppsQueryCallback> callbackProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  public AppsTaskFactory newInstance() {
    // Each AppsTaskFactory gets its own Lazy wrappers, so instances are cached per factory, not
    // shared between factories.
    return new AppsTaskFactory(repositoryProvider.get(), dagger.internal.DoubleCheck.lazy(interactorProvider), dagger.internal.DoubleCheck.lazy(callbackProvider));
  }

  public static dagger.internal.Factory<AppsTaskFactory> create(javax.inject.Provider<CallScheduler> repositoryProvider,
      javax.inject.Provider<AppListUseCase> interactorProvider, javax.inject.Provider<AppsQueryCallback> callbackProvider) {
    return new AppsTaskFactoryProvider(repositoryProvider, interactorProvider, callbackProvider);
  }
}
