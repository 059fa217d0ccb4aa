/*
 * Exposes the catalog to the domain layer. Each query asks the data store's cache for an
 * observable of entity collections. It then maps every emitted collection into domain CatalogApp
 * objects through the injected converter. Featured apps and the full list share one conversion
 * helper, and cache eviction is forwarded to the same cache object.
 */
package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.repository.datastore.CatalogDataStore;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;
import com.lordavio.rx.convert.Converter;

import rx.functions.Func1;
import rx.Observable;

import java.util.Collection;

public class CatalogAppRepository implements CatalogRepository
{
    private final CatalogDataStore remoteSource;
    private final Converter<CatalogAppEntity, CatalogApp> mapper;

    public CatalogAppRepository(CatalogDataStore remoteSource, Converter<CatalogAppEntity, CatalogApp> mapper)
    {
        this.remoteSource = remoteSource;
        this.mapper = mapper;
    }

    @Override
    public Observable<Collection<CatalogApp>> getFeaturedApps()
    {
        // The conversion runs inside map, so it happens once per emission on whichever thread
        // delivers the cache's results, not when this method is called.
        return remoteSource.getCache().getFeaturedApps().map(new Func1<Collection<CatalogAppEntity>, Collection<CatalogApp>>() {
            @Override
            public Collection<CatalogApp> call(Collection<CatalogAppEntity> catalogApps) {
                return toCatalogApps(catalogApps);
            }
        });
    }

    @Override
    public Observable<Collection<CatalogApp>> getApps()
    {
        return remoteSource.getCache().getApps().map(new Func1<Collection<CatalogAppEntity>, Collection<CatalogApp>>() {
            @Override
            public Collection<CatalogApp> call(Collection<CatalogAppEntity> catalogApps) {
                return toCatalogApps(catalogApps);
            }
        });
    }

    @Override
    public Observable<Void> evictCache() {
        // Eviction happens right away, when evictCache is called and before anyone subscribes; the
        // returned Observable only emits a single null to signal that the call finished.
        remoteSource.getCache().evictCache();
        return Observable.just((Void) null);
    }

    /**
     * Single point of conversion for both queries, so a change to the mapper applies to featured
     * apps and the full list alike.
     */
    private Collection<CatalogApp> toCatalogApps(Collection<CatalogAppEntity> catalogApps) {
        return mapper.convertAll(catalogApps);
    }
}
