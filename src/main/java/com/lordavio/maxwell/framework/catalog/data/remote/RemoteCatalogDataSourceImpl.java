/*
 * Reads the catalog as JSON from the API service and parses one named array into entities. Each
 * list is tagged with its type: featuredApps with 0 and apps with 1, the same values the local
 * store queries by.
 */
package com.lordavio.maxwell.framework.catalog.data.remote;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordavio.maxwell.framework.catalog.Constants;
import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParser;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import rx.Observable;

import java.util.Collection;

public class RemoteCatalogDataSourceImpl implements RemoteCatalogDataSource
{
    private final CatalogApiService service;
    private final CatalogAppEntityParser mapper;


    public RemoteCatalogDataSourceImpl(CatalogApiService service, CatalogAppEntityParser mapper)
    {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public Observable<Collection<CatalogAppEntity>> getFeaturedApps() {
        return fetchApps("featuredApps", 0);
    }


    @Override
    public Observable<Collection<CatalogAppEntity>> getApps()
    {
        return fetchApps("apps", 1);
    }

    /**
     * Everything runs at call time: the service call and the parsing finish before the Observable
     * exists, and it only emits the finished collection. If the key is absent, root.get returns
     * null and getAsJsonArray throws here, so the failure never reaches subscribers as an error.
     */
    private Observable<Collection<CatalogAppEntity>> fetchApps(String key, int type) {
        String result = service.getJson(Constants.Raw.catalog);
        // Read the array stored under the given key of the catalog JSON object
        JsonObject root = new JsonParser().parse(result).getAsJsonObject();
        return Observable.<Collection<CatalogAppEntity>>just(mapper.parseEntities(root.get(key).getAsJsonArray(), type));
    }
}
