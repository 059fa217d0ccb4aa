package com.lordavio.board.persistance.data.posts.repository;

import com.lordavio.board.persistance.repository.post.datasource.PostRemoteDataSource;

/**
 * The board's posts on the content server.
 */
public interface PostRepository extends PostRemoteDataSource {
}
