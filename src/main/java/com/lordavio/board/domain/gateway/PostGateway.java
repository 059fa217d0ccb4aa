package com.lordavio.board.domain.gateway;

import com.lordavio.board.domain.repository.PostSource;

/**
 * What the persistence layer implements to serve the board's posts.
 */
public interface PostGateway extends PostSource {
}
