/*
 * Turns each list the post source emits into a list of NotifiedPost, one per post and in the same
 * order. Each entry is flagged with whether the notified store already records that post id. The
 * mapping runs inside map, so the store is queried once per post every time the source emits.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.domain.repository.PostSource;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The posts of the board in the order the source gives them, each marked with whether a
 * notification was already shown for it.
 */
public class NotifiedPostsUseCase implements ObservableFactory<Void> {

    private final PostSource postSource;
    private final NotifiedStore notifiedStore;

    public NotifiedPostsUseCase(PostSource postSource, NotifiedStore notifiedStore) {
        this.postSource = postSource;
        this.notifiedStore = notifiedStore;
    }

    @Override
    public Observable<Collection<NotifiedPost>> toObservable(Void params) {
        return postSource.getAll().map(new Func1<Collection<Post>, Collection<NotifiedPost>>() {
            @Override
            public Collection<NotifiedPost> call(Collection<Post> posts) {
                return markNotified(posts);
            }
        });
    }

    private Collection<NotifiedPost> markNotified(Collection<Post> posts) {
        // Sized to the input because exactly one entry is added per post. An empty input gives an
        // empty list, not an empty observable.
        List<NotifiedPost> notifiedPosts = new ArrayList<>(posts.size());
        for (Post post : posts) {
            notifiedPosts.add(NotifiedPost.builder(post)
                    .notified(notifiedStore.isNotified(post.getId()))
                    .build());
        }
        return notifiedPosts;
    }
}
