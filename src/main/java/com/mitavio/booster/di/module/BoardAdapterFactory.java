/*
 * Builds a BoardPresenter for the graph. It fetches the posts use case and a call scheduler from
 * its providers and hands both to BoardAdapterModule, which pairs them with the view it holds.
 * Each get() yields a new presenter, because the module constructs one per call.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.usecase.NotifiedPostsUseCase;
import com.lordavio.board.presentation.BoardPresenter;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoardAdapterFactory implements Factory<BoardPresenter> {
  private final BoardAdapterModule module;

  private final Provider<NotifiedPostsUseCase> provider;

  /**
   * Supplies the scheduler given to the presenter; which CallScheduler binding it comes from is
   * decided by whoever creates this factory.
   */
  private final Provider<CallScheduler> otherProvider;

  public BoardAdapterFactory(BoardAdapterModule module, Provider<NotifiedPostsUseCase> provider, Provider<CallScheduler> otherProvider) {  
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
    assert otherProvider != null;
    this.otherProvider = otherProvider;
  }

  @Override
  public BoardPresenter get() {  
    // The use case is fetched before the scheduler, since arguments evaluate left to right. A null
    // presenter throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideBoardAdapter(provider.get(), otherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoardPresenter> create(BoardAdapterModule module, Provider<NotifiedPostsUseCase> provider, Provider<CallScheduler> otherProvider) {  
    return new BoardAdapterFactory(module, provider, otherProvider);
  }
}
