package com.lordavio.board.service;

import a.b_2;
import c.a.a_2;

import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.board.domain.usecase.NextNotificationUseCase;
import com.lordavio.board.domain.usecase.PostVisibilityUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

public final class BoardServiceInjector implements b_2<BoardService> {
  private a_2<CallScheduler> schedulerProvider;
  private a_2<FetchPostsUseCase> fetchPostsUseCaseProvider;
  private a_2<NextNotificationUseCase> notificationUseCaseProvider;
  private a_2<PostVisibilityUseCase> visibilityUseCaseProvider;
  private a_2<Notifier> notifierProvider;

  /**
   * Rejects a null instance explicitly, before any field is written.
   */
  @Override public void a(BoardService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Scheduler and notifier are resolved once here. The use cases keep an a_2, and BoardService
    // calls b() on each use.
    instance.scheduler = schedulerProvider.b();
    instance.fetchPostsUseCase = a.a.a_2.b(fetchPostsUseCaseProvider);
    instance.notificationUseCase = a.a.a_2.b(notificationUseCaseProvider);
    instance.visibilityUseCase = a.a.a_2.b(visibilityUseCaseProvider);
    instance.notifier = notifierProvider.b();
  }

  /**
   * Each static injector sets one field, the same way as a.
   */
  public static void injectScheduler(
      BoardService instance, a_2<CallScheduler> schedulerProvider) {
    instance.scheduler = schedulerProvider.b();
  }

  public static void injectFetchPostsUseCase(
      BoardService instance, a_2<FetchPostsUseCase> fetchPostsUseCaseProvider) {
    instance.fetchPostsUseCase = a.a.a_2.b(fetchPostsUseCaseProvider);
  }

  public static void injectNotificationUseCase(
      BoardService instance, a_2<NextNotificationUseCase> notificationUseCaseProvider) {
    instance.notificationUseCase = a.a.a_2.b(notificationUseCaseProvider);
  }

  public static void injectVisibilityUseCase(
      BoardService instance, a_2<PostVisibilityUseCase> visibilityUseCaseProvider) {
    instance.visibilityUseCase = a.a.a_2.b(visibilityUseCaseProvider);
  }

  public static void injectNotifier(
      BoardService instance, a_2<Notifier> notifierProvider) {
    instance.notifier = notifierProvider.b();
  }
}
