package com.lordavio.maxwell.framework.catalog.domain.interactor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Refreshes the catalog: drops the cached copy, so that the next read loads the catalog anew.
 */
public class CatalogRepository {

    private final com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository repository;

    @Inject
    public CatalogRepository(com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository repository) {
        this.repository = repository;
    }

    /**
     * The cache is dropped during this call; a non-null subscriber is then told of the result.
     */
    public void refresh(Subscriber<Void> subscriber) {
        Observable<Void> eviction = repository.evictCache();
        if (subscriber != null) {
            eviction.subscribe(subscriber);
        }
    }
}
