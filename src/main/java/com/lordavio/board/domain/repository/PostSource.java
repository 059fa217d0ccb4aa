package com.lordavio.board.domain.repository;

/**
 * The board's posts, read from the cache while it is valid and otherwise from the content server.
 */
public interface PostSource extends Repository, PostRepository {
}
