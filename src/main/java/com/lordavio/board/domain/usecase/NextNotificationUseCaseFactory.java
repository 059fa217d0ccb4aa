/*
 * Supplies NextNotificationUseCase instances: each get() asks the three providers for a post
 * source, a notified store and a clock, and builds a new use case from them. Whether those
 * collaborators are shared between instances is up to the providers. The static create() returns
 * the factory typed as a Factory.
 */
package com.lordavio.board.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.domain.repository.PostSource;
import com.lordavio.rx.clock.Clock;

public final class NextNotificationUseCaseFactory implements Factory<NextNotificationUseCase> {
  private final Provider<PostSource> postSourceProvider;
  private final Provider<NotifiedStore> notifiedStoreProvider;
  private final Provider<Clock> clockProvider;

  public NextNotificationUseCaseFactory(Provider<PostSource> postSourceProvider,
      Provider<NotifiedStore> notifiedStoreProvider, Provider<Clock> clockProvider) {
    // The asserts run only when assertions are enabled. Without them, a null provider is stored
    // and fails later, on the first get().
    assert postSourceProvider != null;
    this.postSourceProvider = postSourceProvider;
    assert notifiedStoreProvider != null;
    this.notifiedStoreProvider = notifiedStoreProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override public NextNotificationUseCase get() {
    return new NextNotificationUseCase(postSourceProvider.get(), notifiedStoreProvider.get(),
        clockProvider.get());
  }

  public static Factory<NextNotificationUseCase> create(Provider<PostSource> postSourceProvider,
      Provider<NotifiedStore> notifiedStoreProvider, Provider<Clock> clockProvider) {
    return new NextNotificationUseCaseFactory(postSourceProvider, notifiedStoreProvider, clockProvider);
  }
}
