package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.Post;

import java.util.Collection;

/**
 * Takes posts off the board's cache.
 */
public interface Remover {
    /**
     * @return true when the cache changed.
     */
    boolean remove(Collection<Post> posts);
}
