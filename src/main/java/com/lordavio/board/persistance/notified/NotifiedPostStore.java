/*
 * Adapts the Realm data source to NotifiedPostGateway by passing each call straight through. Only
 * save changes shape, wrapping the data source's boolean result in an Observable.
 */
package com.lordavio.board.persistance.notified;

import com.lordavio.board.domain.gateway.NotifiedPostGateway;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealmDataSource;

import rx.Observable;

import java.util.Collection;

public class NotifiedPostStore implements NotifiedPostGateway {

    private final NotifiedPostRealmDataSource dataSource;

    public NotifiedPostStore(final NotifiedPostRealmDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<Boolean> save(NotifiedPost notifiedPost) {
        // The write happens as soon as save is called, not when the result is subscribed to; the
        // Observable only carries the outcome that is already known.
        return Observable.just(dataSource.save(notifiedPost));
    }

    @Override
    public Observable<Collection<NotifiedPost>> getAll() {
        return dataSource.load();
    }

    @Override
    public Observable<Long> getLastDate() {
        return dataSource.getLastDate();
    }

    @Override
    public boolean isNotified(final int postId) {
        return dataSource.exists(postId);
    }
}
