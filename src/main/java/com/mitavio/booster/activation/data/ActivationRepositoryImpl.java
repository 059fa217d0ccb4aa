/*
 * Adapts the activation remote data source to the CacheDataSource interface, forwarding each call
 * with the same user id and returning the source's Observable as it is.
 */
package com.mitavio.booster.activation.data;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.data.source.repository.CacheDataSource;

import rx.Observable;

public class ActivationRepositoryImpl implements CacheDataSource {

    private final ActivationRemoteDataSource dataSource;

    public ActivationRepositoryImpl(ActivationRemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<SizeRecord> loadCache(String userId) {
        return dataSource.getActivation(userId);
    }

    @Override
    public Observable<SizeRecord> loadRecoverable(String userId) {
        // Loading the recoverable record is routed to resetActivation, so it rewrites the remote
        // record rather than only reading it.
        return dataSource.resetActivation(userId);
    }

    @Override
    public Observable<Boolean> clearCache(String userId) {
        // The Boolean is whatever the source's delete reports.
        return dataSource.deleteActivation(userId);
    }

}
