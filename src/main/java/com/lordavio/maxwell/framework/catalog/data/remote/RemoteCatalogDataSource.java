/*
 * Contract for fetching the two catalog lists, featured apps and all apps, as observable
 * collections of entities.
 */
package com.lordavio.maxwell.framework.catalog.data.remote;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public interface RemoteCatalogDataSource
{
    Observable<Collection<CatalogAppEntity>> getFeaturedApps();
    Observable<Collection<CatalogAppEntity>> getApps();
}
