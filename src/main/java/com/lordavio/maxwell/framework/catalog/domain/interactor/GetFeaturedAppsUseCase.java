package com.lordavio.maxwell.framework.catalog.domain.interactor;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

/**
 * Reads the featured apps of the catalog.
 */
public class GetFeaturedAppsUseCase {

    private final CatalogRepository repository;

    @Inject
    public GetFeaturedAppsUseCase(CatalogRepository repository) {
        this.repository = repository;
    }

    /**
     * The repository is read on subscription, on the thread the caller subscribes on. The
     * parameter is unused.
     */
    public Observable<Collection<CatalogApp>> execute(Void params) {
        return Observable.defer(new Func0<Observable<Collection<CatalogApp>>>() {
            @Override
            public Observable<Collection<CatalogApp>> call() {
                return repository.getFeaturedApps();
            }
        });
    }
}
