/*
 * Exchanges an auth credential for a token string by delegating to
 * SecurityDataSource.getSecurityToken and returning the repository's observable unchanged.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;
import com.google.firebase.auth.AuthCredential;

import rx.Observable;

/**
 * AuthTokenProvider over the auth repository.
 */
public class SignInProvider implements AuthTokenProvider {

    private final SecurityDataSource authRepository;

    public SignInProvider(SecurityDataSource authRepository) {
        this.authRepository = authRepository;
    }

    @Override public Observable<String> build(AuthCredential credential) {
        // The credential is passed on without any check here.
        return authRepository.getSecurityToken(credential);
    }
}
