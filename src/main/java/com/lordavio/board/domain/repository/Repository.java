package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.Post;

import rx.Observable;

import java.util.Collection;

/**
 * Where the board's posts are read from, newest first as the content server orders them.
 */
public interface Repository {
    Observable<Collection<Post>> getAll();
}
