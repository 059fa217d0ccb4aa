/*
 * Holds a single maxSize and supplies board objects. createBoardDomain combines the three
 * collaborators with maxSize into a new FetchPostsUseCase on each call. adaptBoardService returns
 * the PostNotificationProvider it is given, typed as Notifier.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.services.PostNotificationProvider;
import com.lordavio.board.domain.repository.Remover;
import com.lordavio.board.domain.repository.Repository;
import com.lordavio.board.domain.usecase.FetchPostsUseCase;
import com.lordavio.board.service.Notifier;
import com.lordavio.rx.clock.Clock;

public class BoardModule {
    private final int maxSize;

    public BoardModule(int maxSize) {
        this.maxSize = maxSize;
    }

    FetchPostsUseCase createBoardDomain(Repository postRepository, Remover postRemover, Clock clock) {
        return new FetchPostsUseCase(postRepository, postRemover, clock, maxSize);
    }

    Notifier adaptBoardService(PostNotificationProvider postNotificationProvider) {
        return postNotificationProvider;
    }
}
