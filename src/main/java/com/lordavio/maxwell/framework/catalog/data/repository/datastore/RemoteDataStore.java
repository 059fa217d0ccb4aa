/*
 * Passes catalog reads straight through to the injected RemoteCatalogDataSource and returns its
 * observables unchanged, so any threading, caching or error behaviour comes from that source.
 */
package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSource;

import javax.inject.Inject;

import rx.Observable;

import java.util.Collection;

/**
 * The catalog as its source publishes it.
 */
public class RemoteDataStore {

    private final RemoteCatalogDataSource remoteDataSource;

    @Inject
    public RemoteDataStore(RemoteCatalogDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * CatalogDataStore blocks on this with toBlocking().single(), which throws unless the source
     * emits exactly one collection.
     */
    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return remoteDataSource.getFeaturedApps();
    }

    public Observable<Collection<CatalogAppEntity>> getApps() {
        return remoteDataSource.getApps();
    }
}
