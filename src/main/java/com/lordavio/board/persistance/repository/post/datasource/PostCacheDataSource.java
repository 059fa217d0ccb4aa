package com.lordavio.board.persistance.repository.post.datasource;

import com.lordavio.board.domain.model.Post;
import com.lordavio.rx.data.paging.Saver;

import rx.Observable;

import java.util.Collection;

/**
 * The posts last fetched from the content server. saveAll replaces the whole cache and makes it
 * valid again; save replaces, by id, a post the cache holds.
 */
public interface PostCacheDataSource extends Saver<Post> {
    /**
     * False once the cache has expired or when it was never filled.
     */
    boolean isValid();

    Observable<Collection<Post>> getAll();

    /**
     * Emits nothing when no cached post has that slug.
     */
    Observable<Post> getBySlug(String slug);
}
