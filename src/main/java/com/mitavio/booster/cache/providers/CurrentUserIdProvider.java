/*
 * Passes the allowAnonymous flag unchanged to the repository's getSecurityStatus and returns its
 * observable. Whether an anonymous sign-in happens is therefore decided by that call.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;

import rx.Observable;

/**
 * BoolToStringProvider over the auth repository.
 */
public class CurrentUserIdProvider implements BoolToStringProvider {

    private final SecurityDataSource authRepository;

    public CurrentUserIdProvider(SecurityDataSource authRepository) {
        this.authRepository = authRepository;
    }

    @Override public Observable<String> build(boolean allowAnonymous) {
        return authRepository.getSecurityStatus(allowAnonymous);
    }
}
