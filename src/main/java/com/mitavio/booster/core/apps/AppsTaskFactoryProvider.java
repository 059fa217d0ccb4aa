package com.mitavio.booster.core.apps;

import com.mitavio.booster.core.apps.query.AppsQueryCallback;
import com.mitavio.booster.domain.app.AppListUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Builds a new AppsTaskFactory on every request.
 */
public final class AppsTaskFactoryProvider implements a.a.b_2 {

  private final c.a.a_2<CallScheduler> repositoryProvider;

  private final c.a.a_2<AppListUseCase> interactorProvider;

  private final c.a.a_2<AppsQueryCallback> callbackProvider;

  @Override
  public Object b() {
    // Delegates, so every call returns a fresh factory.
    return newInstance();
  }

  public AppsTaskFactoryProvider(c.a.a_2<CallScheduler> repositoryProvider, c.a.a_2<AppListUseCase> interactorProvider,
      c.a.a_2<AppsQueryCallback> callbackProvider) {
    // The asserts are checked only when the JVM runs with assertions enabled. Otherwise nulls pass
    // through.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert callbackProvider != null;
    this.callbackProvider = callbackProvider;
  }

  public AppsTaskFactory newInstance() {
    return new AppsTaskFactory(repositoryProvider.b(), a.a.a_2.b(interactorProvider), a.a.a_2.b(callbackProvider));
  }

  public static a.a.b_2<AppsTaskFactory> create(c.a.a_2<CallScheduler> repositoryProvider,
      c.a.a_2<AppListUseCase> interactorProvider, c.a.a_2<AppsQueryCallback> callbackProvider) {
    return new AppsTaskFactoryProvider(repositoryProvider, interactorProvider, callbackProvider);
  }
}
