package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.domain.repository.PostSource;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func1;

import java.util.Collection;

/**
 * Picks the post to notify next: the newest post not notified yet that is already published and
 * dates from at most minElapse (the params, in milliseconds) before the last notification. With no
 * notification shown yet, the last one counts as now, so only posts of the last minElapse qualify.
 * Emits nothing when no post qualifies.
 */
public class NextNotificationUseCase implements ObservableFactory<Long> {

    private final PostSource postSource;
    private final NotifiedStore notifiedStore;
    private final Clock clock;

    public NextNotificationUseCase(PostSource postSource, NotifiedStore notifiedStore, Clock clock) {
        this.postSource = postSource;
        this.notifiedStore = notifiedStore;
        this.clock = clock;
    }

    @Override
    public Observable<NotifiedPost> toObservable(final Long minElapse) {
        return notifiedStore.getLastDate().flatMap(new Func1<Long, Observable<NotifiedPost>>() {
            @Override
            public Observable<NotifiedPost> call(final Long lastDate) {
                return postSource.getAll().flatMap(new Func1<Collection<Post>, Observable<NotifiedPost>>() {
                    @Override
                    public Observable<NotifiedPost> call(Collection<Post> posts) {
                        Post next = selectNext(posts, lastDate - minElapse);
                        return next != null
                                ? Observable.just(NotifiedPost.builder(next).build())
                                : Observable.<NotifiedPost>empty();
                    }
                });
            }
        });
    }

    private Post selectNext(Collection<Post> posts, long since) {
        long now = clock.currentTime();
        Post next = null;
        for (Post post : posts) {
            boolean inTime = post.getDate() >= since && post.getDate() <= now;
            if (inTime && (next == null || post.getDate() > next.getDate())
                    && !notifiedStore.isNotified(post.getId())) {
                next = post;
            }
        }
        return next;
    }
}
