package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.Post;

import rx.Observable;

/**
 * Finds one post by its slug. The observable fails when no post has that slug.
 */
public interface PostRepository {
    Observable<Post> getBySlug(String slug);
}
