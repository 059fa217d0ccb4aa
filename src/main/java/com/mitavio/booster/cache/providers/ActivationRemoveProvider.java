/*
 * Returns the repository's clearCache observable for the user id unchanged, so its Boolean result
 * and any error reach the caller as the repository produces them.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.CacheDataSource;

import rx.Observable;

/**
 * StringRemoveProvider over the activation repository.
 */
public class ActivationRemoveProvider implements StringRemoveProvider {

    private final CacheDataSource activationRepository;

    public ActivationRemoveProvider(CacheDataSource activationRepository) {
        this.activationRepository = activationRepository;
    }

    @Override public Observable<Boolean> build(String userId) {
        return activationRepository.clearCache(userId);
    }
}
