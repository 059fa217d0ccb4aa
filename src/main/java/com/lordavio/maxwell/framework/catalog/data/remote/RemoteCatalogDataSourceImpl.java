package com.lordavio.maxwell.framework.catalog.data.remote;

import com.google.a.o;
import com.google.a.q;
import com.lordavio.maxwell.framework.catalog.Constants;
import com.lordavio.maxwell.framework.catalog.data.remote.api.CatalogApiService;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogAppEntityParser;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import g.e_2;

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
    public e_2<Collection<CatalogAppEntity>> getFeaturedApps() {
        return fetchApps("featuredApps", 0);
    }


    @Override
    public e_2<Collection<CatalogAppEntity>> getApps()
    {
        return fetchApps("apps", 1);
    }

    /**
     * The key names the array to read. The type code goes to the parser: 0 for featured and 1 for
     * apps, matching the codes the local store queries by.
     */
    private e_2<Collection<CatalogAppEntity>> fetchApps(String key, int type) {
        // The whole catalog is fetched and parsed on every call, at call time rather than on
        // subscription.
        String result = service.getJson(Constants.Raw.catalog);
        // Read the array stored under the given key of the catalog JSON object
        o root = new q().a(result).m();
        return e_2.<Collection<CatalogAppEntity>>a(mapper.parseEntities(root.c(key).n(), type));
    }
}
