package com.mitavio.booster.activation.data;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.data.source.repository.CacheDataSource;

import g.e_2;

/**
 * Routes each CacheDataSource call to one activation operation for a userId.
 */
public class ActivationRepositoryImpl implements CacheDataSource {

    private final ActivationRemoteDataSource dataSource;

    public ActivationRepositoryImpl(ActivationRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public e_2<SizeRecord> loadCache(String userId) {
        return dataSource.getActivation(userId);
    }

    /**
     * loadRecoverable goes through resetActivation, not getActivation, so every call writes before
     * it reads.
     */
    @Override
    public e_2<SizeRecord> loadRecoverable(String userId) {
        return dataSource.resetActivation(userId);
    }

    @Override
    public e_2<Boolean> clearCache(String userId) {
        return dataSource.deleteActivation(userId);
    }

}
