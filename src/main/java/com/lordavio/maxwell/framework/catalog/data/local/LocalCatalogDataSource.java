/*
 * Contract for the on-device store of catalog entities: bulk insert, clear, the two typed queries
 * and an emptiness check, all expressed in entities rather than storage objects.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public interface LocalCatalogDataSource
{
    boolean insertAll(Collection<CatalogAppEntity> catalogApps);

    void clear();

    Observable<Collection<CatalogAppEntity>> getFeaturedApps();

    Observable<Collection<CatalogAppEntity>> getApps();

    boolean isEmpty();
}
