package com.lordavio.maxwell.framework.catalog.di.module;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the catalog's model class, CatalogAppRealmEntity.
 */
@RealmModule
public class CatalogRealmModule {
}
