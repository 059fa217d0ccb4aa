package com.lordavio.maxwell.framework.catalog.data.repository.datastore;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.local.LocalCatalogDataSource;
import com.lordavio.rx.paging.LoadController;

import javax.inject.Inject;

import rx.Observable;

import java.util.Collection;

/**
 * The cached catalog: the local store plus the load controller that says when its copy expires.
 */
public class ApiDataStore {

    private final LoadController loadController;
    private final LocalCatalogDataSource localDataSource;

    @Inject
    public ApiDataStore(LoadController loadController, LocalCatalogDataSource localDataSource) {
        this.loadController = loadController;
        this.localDataSource = localDataSource;
    }

    /**
     * The controller runs while the stored copy is out of date; an empty store counts as expired too.
     */
    public boolean isExpired() {
        return loadController.isRunning() || localDataSource.isEmpty();
    }

    /**
     * Replaces the stored copy with the given lists and starts a new expiry period.
     */
    public void put(Collection<CatalogAppEntity> featuredApps, Collection<CatalogAppEntity> apps) {
        localDataSource.clear();
        localDataSource.insertAll(featuredApps);
        localDataSource.insertAll(apps);
        loadController.start();
    }

    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return localDataSource.getFeaturedApps();
    }

    public Observable<Collection<CatalogAppEntity>> getApps() {
        return localDataSource.getApps();
    }

    public void evictCache() {
        localDataSource.clear();
        loadController.stop();
    }
}
