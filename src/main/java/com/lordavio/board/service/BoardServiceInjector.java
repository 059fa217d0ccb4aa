/*
 * Dagger-style members injector that fills the package-private fields of a BoardService from five
 * providers. The constructor and create only store the providers; nothing is resolved until
 * injectMembers runs. injectMembers has to run before the service's actions read those fields, or
 * they are still null. The static inject methods each set one field without needing an injector
 * instance.
 */
package com.lordavio.board.service;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.board.domain.usecase.NextNotificationUseCase;
import com.lordavio.board.domain.usecase.PostVisibilityUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public final class BoardServiceInjector implements MembersInjector<BoardService> {
  private Provider<CallScheduler> schedulerProvider;
  private Provider<FetchPostsUseCase> fetchPostsUseCaseProvider;
  private Provider<NextNotificationUseCase> notificationUseCaseProvider;
  private Provider<PostVisibilityUseCase> visibilityUseCaseProvider;
  private Provider<Notifier> notifierProvider;

  public BoardServiceInjector(Provider<CallScheduler> schedulerProvider,
      Provider<FetchPostsUseCase> fetchPostsUseCaseProvider,
      Provider<NextNotificationUseCase> notificationUseCaseProvider,
      Provider<PostVisibilityUseCase> visibilityUseCaseProvider,
      Provider<Notifier> notifierProvider) {
    // These asserts only check anything when Java assertions are enabled at runtime; otherwise a
    // null provider is stored as given.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert fetchPostsUseCaseProvider != null;
    this.fetchPostsUseCaseProvider = fetchPostsUseCaseProvider;
    assert notificationUseCaseProvider != null;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    assert visibilityUseCaseProvider != null;
    this.visibilityUseCaseProvider = visibilityUseCaseProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  public static MembersInjector<BoardService> create(Provider<CallScheduler> schedulerProvider,
      Provider<FetchPostsUseCase> fetchPostsUseCaseProvider,
      Provider<NextNotificationUseCase> notificationUseCaseProvider,
      Provider<PostVisibilityUseCase> visibilityUseCaseProvider,
      Provider<Notifier> notifierProvider) {
    // Each call builds a new injector; unlike ClockFactory, no shared instance is kept.
    return new BoardServiceInjector(schedulerProvider, fetchPostsUseCaseProvider,
        notificationUseCaseProvider, visibilityUseCaseProvider, notifierProvider);
  }

  @Override public void injectMembers(BoardService instance) {
    // A null service is rejected with a message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Scheduler and notifier are resolved once here. The use cases are kept as Lazy: each is built
    // on its first get() and then reused.
    instance.scheduler = schedulerProvider.get();
    instance.fetchPostsUseCase = dagger.internal.DoubleCheck.lazy(fetchPostsUseCaseProvider);
    instance.notificationUseCase = dagger.internal.DoubleCheck.lazy(notificationUseCaseProvider);
    instance.visibilityUseCase = dagger.internal.DoubleCheck.lazy(visibilityUseCaseProvider);
    instance.notifier = notifierProvider.get();
  }

  /**
   * Each static injector sets one field, the same way as injectMembers.
   */
  public static void injectScheduler(
      BoardService instance, Provider<CallScheduler> schedulerProvider) {
    // get() is called on every injection, so whether services share one scheduler depends on how
    // the provider is bound.
    instance.scheduler = schedulerProvider.get();
  }

  public static void injectFetchPostsUseCase(
      BoardService instance, Provider<FetchPostsUseCase> fetchPostsUseCaseProvider) {
    instance.fetchPostsUseCase = dagger.internal.DoubleCheck.lazy(fetchPostsUseCaseProvider);
  }

  public static void injectNotificationUseCase(
      BoardService instance, Provider<NextNotificationUseCase> notificationUseCaseProvider) {
    instance.notificationUseCase = dagger.internal.DoubleCheck.lazy(notificationUseCaseProvider);
  }

  public static void injectVisibilityUseCase(
      BoardService instance, Provider<PostVisibilityUseCase> visibilityUseCaseProvider) {
    instance.visibilityUseCase = dagger.internal.DoubleCheck.lazy(visibilityUseCaseProvider);
  }

  public static void injectNotifier(
      BoardService instance, Provider<Notifier> notifierProvider) {
    // As with the scheduler, the provider is queried per call, so sharing of the notifier depends
    // on its binding.
    instance.notifier = notifierProvider.get();
  }
}
