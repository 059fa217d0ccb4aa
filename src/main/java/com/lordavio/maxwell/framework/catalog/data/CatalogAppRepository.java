package com.lordavio.maxwell.framework.catalog.data;

import com.lordavio.maxwell.framework.catalog.data.datastore.cache.CatalogDataStore;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;
import com.lordavio.rx.convert.Converter;

import g.c.f_2;
import g.e_2;

import java.util.Collection;

/**
 * Repository that reads the catalog through the data store's cache and turns entities into domain
 * apps with the injected converter.
 */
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
    public e_2<Collection<CatalogApp>> getFeaturedApps()
    {
        // Featured and full lists share one conversion path, so a converter change affects both
        // alike.
        return remoteSource.getCache().getFeaturedApps().g(new f_2<Collection<CatalogAppEntity>, Collection<CatalogApp>>() {
            @Override
            public Collection<CatalogApp> call(Collection<CatalogAppEntity> catalogApps) {
                return toCatalogApps(catalogApps);
            }
        });
    }

    @Override
    public e_2<Collection<CatalogApp>> getApps()
    {
        return remoteSource.getCache().getApps().g(new f_2<Collection<CatalogAppEntity>, Collection<CatalogApp>>() {
            @Override
            public Collection<CatalogApp> call(Collection<CatalogAppEntity> catalogApps) {
                return toCatalogApps(catalogApps);
            }
        });
    }

    @Override
    public e_2<Void> evictCache() {
        // Eviction runs when this method is called, not when the returned value is later consumed.
        remoteSource.getCache().evictCache();
        return e_2.a((Void) null);
    }

    private Collection<CatalogApp> toCatalogApps(Collection<CatalogAppEntity> catalogApps) {
        return mapper.convertAll(catalogApps);
    }
}
