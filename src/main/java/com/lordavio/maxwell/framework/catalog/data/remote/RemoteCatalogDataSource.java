package com.lordavio.maxwell.framework.catalog.data.remote;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import g.e_2;

import java.util.Collection;

/**
 * Source of catalog entities, split into a featured list and a full list.
 */
public interface RemoteCatalogDataSource
{
    e_2<Collection<CatalogAppEntity>> getFeaturedApps();
    e_2<Collection<CatalogAppEntity>> getApps();
}
