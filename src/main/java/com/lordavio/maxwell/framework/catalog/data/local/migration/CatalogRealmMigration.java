package com.lordavio.maxwell.framework.catalog.data.local.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

/**
 * Migration of the catalog Realm. Schema version 0 is the first one, so there is no older schema
 * to move data from.
 */
public class CatalogRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Version 0 has no predecessor: nothing to change.
    }
}
