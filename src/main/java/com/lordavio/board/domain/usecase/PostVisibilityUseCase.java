package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;

/**
 * Remembers that the post (the params) was put before the user as a notification now, so it is not
 * notified again. Emits whether the store kept it.
 */
public class PostVisibilityUseCase implements ObservableFactory<NotifiedPost> {

    private final NotifiedStore notifiedStore;
    private final Clock clock;

    public PostVisibilityUseCase(NotifiedStore notifiedStore, Clock clock) {
        this.notifiedStore = notifiedStore;
        this.clock = clock;
    }

    @Override
    public Observable<Boolean> toObservable(NotifiedPost post) {
        return notifiedStore.save(post.toBuilder()
                .notified(true)
                .notificationDate(clock.currentTime())
                .build());
    }
}
