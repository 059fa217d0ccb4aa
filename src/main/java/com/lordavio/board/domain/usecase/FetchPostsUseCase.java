package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.Remover;
import com.lordavio.board.domain.repository.Repository;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.func.ObservableFactory;

import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fetches the board's posts and keeps the board to the first maxSize posts that are already
 * published, in the order the repository gives them; the others are taken off the cache. Emits the
 * kept posts.
 */
public class FetchPostsUseCase implements ObservableFactory<Void> {

    private final Repository repository;
    private final Remover remover;
    private final Clock clock;
    private final int maxSize;

    public FetchPostsUseCase(Repository repository, Remover remover, Clock clock, int maxSize) {
        this.repository = repository;
        this.remover = remover;
        this.clock = clock;
        this.maxSize = maxSize;
    }

    @Override
    public Observable<Collection<Post>> toObservable(Void params) {
        return repository.getAll().map(new Func1<Collection<Post>, Collection<Post>>() {
            @Override
            public Collection<Post> call(Collection<Post> posts) {
                return keepBoard(posts);
            }
        });
    }

    private Collection<Post> keepBoard(Collection<Post> posts) {
        long now = clock.currentTime();
        List<Post> kept = new ArrayList<>();
        List<Post> dropped = new ArrayList<>();
        for (Post post : posts) {
            if (post.getDate() <= now && kept.size() < maxSize) {
                kept.add(post);
            } else {
                dropped.add(post);
            }
        }
        if (!dropped.isEmpty()) {
            remover.remove(dropped);
        }
        return kept;
    }
}
