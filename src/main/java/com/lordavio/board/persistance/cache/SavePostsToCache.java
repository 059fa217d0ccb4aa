/*
 * Runs as an rx map step on each emitted collection. The boolean that saveAll returns is ignored,
 * so a failed write still lets the same collection pass downstream.
 */
package com.lordavio.board.persistance.cache;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;

import rx.functions.Func1;

import java.util.Collection;

/**
 * Stores the fetched posts in the cache and passes them on unchanged.
 */
public class SavePostsToCache implements Func1<Collection<Post>, Collection<Post>> {
    private final PostCacheDataSource cache;

    public SavePostsToCache(PostCacheDataSource cache) {
        this.cache = cache;
    }

    @Override
    public Collection<Post> call(Collection<Post> posts) {
        cache.saveAll(posts);
        return posts;
    }
}
