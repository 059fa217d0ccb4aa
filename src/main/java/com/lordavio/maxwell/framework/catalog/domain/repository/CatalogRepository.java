package com.lordavio.maxwell.framework.catalog.domain.repository;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import rx.Observable;

import java.util.Collection;

/**
 * Source of the catalog's featured and regular apps, with a cache that can be dropped.
 */
public interface CatalogRepository {

    Observable<Collection<CatalogApp>> getFeaturedApps();

    Observable<Collection<CatalogApp>> getApps();

    Observable<Void> evictCache();
}
