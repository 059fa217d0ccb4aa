/*
 * Creates board presenters bound to the single view supplied at construction.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.usecase.NotifiedPostsUseCase;
import com.lordavio.board.presentation.BoardPresenter;
import com.lordavio.rx.scheduling.CallScheduler;

public class BoardAdapterModule {

    private final BoardPresenter.BoardView adapter;

    public BoardAdapterModule(BoardPresenter.BoardView adapter) {
        this.adapter = adapter;
    }

    /**
     * Each call makes a new presenter, but every presenter from this module shares the same view.
     */
    BoardPresenter provideBoardAdapter(NotifiedPostsUseCase notifiedPostsUseCase,
            CallScheduler callScheduler) {
        return new BoardPresenter(notifiedPostsUseCase, callScheduler, adapter);
    }
}
