/*
 * Builds a FetchPostsUseCase through BoardModule.createBoardDomain, feeding it a Repository, a
 * Remover and a Clock taken from three providers. The module adds its own maxSize, so every use
 * case made through one module carries the same maxSize value.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.repository.Remover;
import com.lordavio.board.domain.repository.Repository;
import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.rx.clock.Clock;

public final class BoardDomainFactory implements dagger.internal.Factory {
  private final BoardModule module;

  private final javax.inject.Provider<Repository> repositoryProvider;

  private final javax.inject.Provider<Remover> storeProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public BoardDomainFactory(
      BoardModule module,
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<Remover> storeProvider,
      javax.inject.Provider<Clock> clockProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  public FetchPostsUseCase get() {
    // On every get() the providers are called left to right (repository, then remover, then clock)
    // and the module is invoked again, so each call yields a new use case object.
    return dagger.internal.Preconditions.checkNotNull(
        module.createBoardDomain(
            repositoryProvider.get(), storeProvider.get(), clockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<FetchPostsUseCase> create(
      BoardModule module,
      javax.inject.Provider<Repository> repositoryProvider,
      javax.inject.Provider<Remover> storeProvider,
      javax.inject.Provider<Clock> clockProvider) {
    return new BoardDomainFactory(module, repositoryProvider, storeProvider, clockProvider);
  }
}
