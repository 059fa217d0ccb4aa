package com.lordavio.board.domain.gateway;

import com.lordavio.board.domain.repository.NotifiedStore;

/**
 * What the persistence layer implements to remember the notified posts.
 */
public interface NotifiedPostGateway extends NotifiedStore {
}
