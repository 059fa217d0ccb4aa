/*
 * Holds the expiration limit for the post cache and lazily creates one PostLoadController per
 * module instance. bindCache just returns the PostLoader as its PostPagingSource type.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.lordavio.board.persistance.data.posts.repository.PostPagingSource;
import com.lordavio.board.persistance.data.posts.repository.cache.PostLoadController;
import com.lordavio.board.persistance.data.posts.repository.cache.PostLoader;
import com.lordavio.rx.clock.Clock;
import com.lordavio.rx.paging.LoadController;

public class CacheModule {

    private final long limit;
    private LoadController cache;

    public CacheModule(long expirationMillis) {
        limit = expirationMillis;
    }

    PostPagingSource bindCache(PostLoader loader) {
        return loader;
    }

    // Created on first use, then the same instance is returned
    LoadController createCache(Context context, Clock clock) {
        // Later arguments are ignored: a second call with a different clock still returns the
        // controller built with the first clock.
        if (cache == null) {
            cache = new PostLoadController(context, clock, limit);
        }
        return cache;
    }
}
