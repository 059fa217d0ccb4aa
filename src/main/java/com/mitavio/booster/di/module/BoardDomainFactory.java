package com.mitavio.booster.di.module;

import com.lordavio.board.domain.repository.Remover;
import com.lordavio.board.domain.repository.Repository;
import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.rx.clock.Clock;

/**
 * Each get() pulls a fresh value from all three providers and builds a new FetchPostsUseCase
 * through the module.
 */
public final class BoardDomainFactory implements a.a.b_2 {
  private final BoardModule module;

  private final c.a.a_2<Repository> repositoryProvider;

  private final c.a.a_2<Remover> storeProvider;

  private final c.a.a_2<Clock> clockProvider;

  public BoardDomainFactory(
      BoardModule module,
      c.a.a_2<Repository> repositoryProvider,
      c.a.a_2<Remover> storeProvider,
      c.a.a_2<Clock> clockProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider shows up as
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public FetchPostsUseCase get() {
    return a.a.d_2.a(
        module.createBoardDomain(
            repositoryProvider.b(), storeProvider.b(), clockProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FetchPostsUseCase> create(
      BoardModule module,
      c.a.a_2<Repository> repositoryProvider,
      c.a.a_2<Remover> storeProvider,
      c.a.a_2<Clock> clockProvider) {
    return new BoardDomainFactory(module, repositoryProvider, storeProvider, clockProvider);
  }
}
