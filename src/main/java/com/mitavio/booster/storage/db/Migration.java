package com.mitavio.booster.storage.db;

import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.l();
        // Version 0 step: DBAppUsage keyed by packageName, DBPerformance keyed by a timeStamp
        // string, and RealmApp keyed by an int id with required title and packageName.
        if (oldVersion == 0) {
            schema.b("DBAppUsage")
                    .a("packageName", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("lastUsage", long.class);
            schema.b("DBPerformance")
                    .a("timeStamp", String.class, FieldAttribute.PRIMARY_KEY)
                    .a("performance", float.class)
                    .a("cacheSize", long.class)
                    .a("boosted", boolean.class);
            schema.b("RealmApp")
                    .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("title", String.class, FieldAttribute.REQUIRED)
                    .a("packageName", String.class, FieldAttribute.REQUIRED)
                    .a("installDate", long.class)
                    .a("lastUsage", long.class)
                    .a("totalSize", long.class)
                    .a("otherSize", long.class);
            oldVersion++;
        }
        if (oldVersion == 1) {
            schema.a("RealmApp")
                    .a("totalExternalSize", long.class)
                    .a("totalInternalSize", long.class);

            realm.a("RealmApp");

            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.b("RealmWhatsAppMedia")
                    .a("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .a("name", String.class, FieldAttribute.REQUIRED)
                    .a("path", String.class, FieldAttribute.REQUIRED)
                    .a("size", long.class)
                    .a("fastHash", String.class)
                    .a("hash", String.class);
            oldVersion++;
        }
        // This is the last step, so oldVersion is not advanced after it.
        if (oldVersion == 3) {
            schema.c("DBPerformance");
        }
    }
}
