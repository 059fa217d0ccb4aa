/*
 * Supplies the catalog screen's bindings. Most methods take an already built concrete class and
 * hand it back typed as the interface that other classes ask for, so swapping an implementation
 * means changing one parameter type. The held context and time-to-live feed the two methods that
 * construct objects themselves: the load controller and the API service. The factory classes in
 * this package, such as PagingModule and ApiModule, call these methods on one module instance.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.data.CatalogAppRepository;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityDataMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppMapper;
import com.lordavio.maxwell.framework.catalog.data.local.CacheExpirationPolicy;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogAppRealmEntity;
import com.lordavio.maxwell.framework.catalog.data.local.LocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.local.RealmLocalCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.remote.RemoteCatalogDataSourceImpl;
import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRepository;
import com.lordavio.rx.convert.BiConverter;
import com.lordavio.rx.convert.Converter;
import com.lordavio.rx.paging.LoadController;

/**
 * Binds the catalog's data classes to the types the data graph asks for. cacheTimeToLive is how
 * long, in milliseconds, a loaded catalog stays fresh.
 */
public class ActivityModule {

    /**
     * Passed to every CacheExpirationPolicy and CatalogApiService this module creates.
     */
    private final Context context;
    private final long cacheTimeToLive;

    public ActivityModule(Context context, long cacheTimeToLive) {
        this.context = context;
        this.cacheTimeToLive = cacheTimeToLive;
    }

    /**
     * Builds a new CacheExpirationPolicy on each call, so each caller gets its own policy with the
     * same time-to-live.
     */
    LoadController provideLoadController() {
        return new CacheExpirationPolicy(context, cacheTimeToLive);
    }

    /**
     * Pure rebinding: the mapper itself serves as the two-way converter between the stored form
     * and the entity form.
     */
    BiConverter<CatalogAppRealmEntity, CatalogAppEntity> provideEntityConverter(CatalogAppEntityDataMapper mapper) {
        return mapper;
    }

    LocalCatalogDataSource provideLocalDataSource(RealmLocalCatalogDataSource dataSource) {
        return dataSource;
    }

    /**
     * Constructs a fresh service on each call rather than reusing one.
     */
    CatalogApiService provideCatalogApiService() {
        return new CatalogApiService(context);
    }

    RemoteCatalogDataSource provideRemoteDataSource(RemoteCatalogDataSourceImpl dataSource) {
        return dataSource;
    }

    Converter<CatalogAppEntity, CatalogApp> provideCatalogAppConverter(CatalogAppMapper mapper) {
        return mapper;
    }

    CatalogRepository provideCatalogRepository(CatalogAppRepository repository) {
        return repository;
    }
}
