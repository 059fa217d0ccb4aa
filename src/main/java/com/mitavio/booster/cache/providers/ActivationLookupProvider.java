/*
 * Returns the repository's loadCache observable for the user id unchanged. What is emitted,
 * including an empty completion, comes from the CacheDataSource passed to the constructor.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.data.source.repository.CacheDataSource;

import rx.Observable;

/**
 * LookupProvider over the activation repository.
 */
public class ActivationLookupProvider implements LookupProvider {

    private final CacheDataSource activationRepository;

    public ActivationLookupProvider(CacheDataSource activationRepository) {
        this.activationRepository = activationRepository;
    }

    @Override public Observable<SizeRecord> build(String userId) {
        return activationRepository.loadCache(userId);
    }
}
