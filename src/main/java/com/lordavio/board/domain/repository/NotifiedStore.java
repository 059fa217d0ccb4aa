package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.NotifiedPost;

import rx.Observable;

import java.util.Collection;

/**
 * Remembers the posts a notification was shown for.
 */
public interface NotifiedStore {
    Observable<Boolean> save(NotifiedPost notifiedPost);

    /**
     * The remembered posts, the last notified first.
     */
    Observable<Collection<NotifiedPost>> getAll();

    /**
     * The time of the last notification, or the current time when none was shown yet.
     */
    Observable<Long> getLastDate();

    boolean isNotified(int postId);
}
