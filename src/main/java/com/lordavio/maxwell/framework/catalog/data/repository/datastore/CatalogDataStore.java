package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import javax.inject.Inject;

import java.util.Collection;

/**
 * Hands out the cached catalog, filling it from the remote store first when it has expired.
 */
public class CatalogDataStore {

    private final ApiDataStore cache;
    private final RemoteDataStore remote;

    @Inject
    public CatalogDataStore(ApiDataStore cache, RemoteDataStore remote) {
        this.cache = cache;
        this.remote = remote;
    }

    /**
     * Reads the remote catalog on the calling thread when the cache has expired, so call it off
     * the main thread. Synchronized, so that two readers fill the cache only once.
     */
    public synchronized ApiDataStore getCache() {
        if (cache.isExpired()) {
            Collection<CatalogAppEntity> featuredApps = remote.getFeaturedApps().toBlocking().single();
            Collection<CatalogAppEntity> apps = remote.getApps().toBlocking().single();
            cache.put(featuredApps, apps);
        }
        return cache;
    }
}
