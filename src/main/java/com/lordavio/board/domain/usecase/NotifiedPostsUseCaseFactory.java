/*
 * Supplies NotifiedPostsUseCase instances: each get() pulls a post source and a notified store
 * from their providers and builds a new use case. create() wraps the two providers in a factory.
 */
package com.lordavio.board.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.domain.repository.PostSource;

public final class NotifiedPostsUseCaseFactory implements Factory<NotifiedPostsUseCase> {
  private final Provider<PostSource> postSourceProvider;
  private final Provider<NotifiedStore> notifiedStoreProvider;

  public NotifiedPostsUseCaseFactory(Provider<PostSource> postSourceProvider,
      Provider<NotifiedStore> notifiedStoreProvider) {
    // The null checks hold only when assertions are enabled. Otherwise a null provider surfaces as
    // an exception on the first get().
    assert postSourceProvider != null;
    this.postSourceProvider = postSourceProvider;
    assert notifiedStoreProvider != null;
    this.notifiedStoreProvider = notifiedStoreProvider;
  }

  @Override public NotifiedPostsUseCase get() {
    return new NotifiedPostsUseCase(postSourceProvider.get(), notifiedStoreProvider.get());
  }

  public static Factory<NotifiedPostsUseCase> create(Provider<PostSource> postSourceProvider,
      Provider<NotifiedStore> notifiedStoreProvider) {
    return new NotifiedPostsUseCaseFactory(postSourceProvider, notifiedStoreProvider);
  }
}
