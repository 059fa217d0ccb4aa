package com.lordavio.board.persistance.cache;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;

import rx.functions.Func1;

/**
 * Stores a fetched post in the cache and passes it on unchanged.
 */
public class SavePostToCache implements Func1<Post, Post> {
    private final PostCacheDataSource cache;

    public SavePostToCache(PostCacheDataSource cache) {
        this.cache = cache;
    }

    @Override
    public Post call(Post post) {
        cache.save(post);
        return post;
    }
}
