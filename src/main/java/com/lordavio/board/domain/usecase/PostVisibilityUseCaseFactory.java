/*
 * Supplies PostVisibilityUseCase instances: each get() takes a notified store and a clock from
 * their providers and builds a new use case. The clock that stamps notification dates is therefore
 * whatever the clock provider returns.
 */
package com.lordavio.board.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.rx.clock.Clock;

public final class PostVisibilityUseCaseFactory implements Factory<PostVisibilityUseCase> {
  private final Provider<NotifiedStore> notifiedStoreProvider;
  private final Provider<Clock> clockProvider;

  public PostVisibilityUseCaseFactory(Provider<NotifiedStore> notifiedStoreProvider,
      Provider<Clock> clockProvider) {
    assert notifiedStoreProvider != null;
    this.notifiedStoreProvider = notifiedStoreProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  /**
   * Providers are read on each call, never at construction, so a scoped provider decides sharing.
   */
  @Override public PostVisibilityUseCase get() {
    return new PostVisibilityUseCase(notifiedStoreProvider.get(), clockProvider.get());
  }

  public static Factory<PostVisibilityUseCase> create(Provider<NotifiedStore> notifiedStoreProvider,
      Provider<Clock> clockProvider) {
    return new PostVisibilityUseCaseFactory(notifiedStoreProvider, clockProvider);
  }
}
