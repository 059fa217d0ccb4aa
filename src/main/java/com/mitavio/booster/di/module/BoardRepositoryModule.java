/*
 * Binds two board persistence classes to their domain interfaces. Each method returns its argument
 * unchanged, so an interface and its implementation resolve to one object.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.domain.repository.NotifiedStore;
import com.lordavio.board.domain.repository.PostSource;
import com.lordavio.board.persistance.notified.NotifiedPostStore;
import com.lordavio.board.persistance.post.repository.PostRepository;

public class BoardRepositoryModule {

    NotifiedStore provideBoardCacheRepository(NotifiedPostStore boardPostCacheRepository) {
        return boardPostCacheRepository;
    }

    PostSource provideBoardStoreRepository(PostRepository boardPostStoreRepository) {
        return boardPostStoreRepository;
    }
}
