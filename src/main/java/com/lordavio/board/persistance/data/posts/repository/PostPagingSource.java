package com.lordavio.board.persistance.data.posts.repository;

import com.lordavio.board.domain.repository.Remover;
import com.lordavio.board.persistance.repository.post.datasource.PostCacheDataSource;

/**
 * The board's post cache, from which posts can also be taken off.
 */
public interface PostPagingSource extends PostCacheDataSource, Remover {
}
