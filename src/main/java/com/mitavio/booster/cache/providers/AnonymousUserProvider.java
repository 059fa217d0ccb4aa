/*
 * Ignores its Void argument, which can only be null, and returns the repository's isSecure
 * observable unchanged as the answer.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;

import rx.Observable;

/**
 * ClearCacheProvider over the auth repository.
 */
public class AnonymousUserProvider implements ClearCacheProvider {

    private final SecurityDataSource authRepository;

    public AnonymousUserProvider(SecurityDataSource authRepository) {
        this.authRepository = authRepository;
    }

    @Override public Observable<Boolean> build(Void ignored) {
        return authRepository.isSecure();
    }
}
