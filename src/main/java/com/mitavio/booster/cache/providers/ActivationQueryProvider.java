/*
 * Returns the repository's loadRecoverable observable for the user id unchanged.
 * ActivationLookupProvider calls loadCache on the same kind of repository, so the two providers
 * read through different methods.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.data.source.repository.CacheDataSource;

import rx.Observable;

/**
 * StringQueryProvider over the activation repository.
 */
public class ActivationQueryProvider implements StringQueryProvider {

    private final CacheDataSource activationRepository;

    public ActivationQueryProvider(CacheDataSource activationRepository) {
        this.activationRepository = activationRepository;
    }

    @Override public Observable<SizeRecord> build(String userId) {
        return activationRepository.loadRecoverable(userId);
    }
}
