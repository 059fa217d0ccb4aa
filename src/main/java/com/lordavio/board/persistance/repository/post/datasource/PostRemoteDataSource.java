package com.lordavio.board.persistance.repository.post.datasource;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.Repository;

import rx.Observable;

/**
 * The posts as the content server has them now.
 */
public interface PostRemoteDataSource extends Repository {
    Observable<Post> getBySlug(String slug);
}
