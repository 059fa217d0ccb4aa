package com.mitavio.booster.storage.db;

import io.realm.ac;
import io.realm.e_2;
import io.realm.g_2;
import io.realm.s;

public class Migration implements s {

    @Override
    public void migrate(e_2 realm, long oldVersion, long newVersion) {
        ac schema = realm.l();
        // Version 0 step: DBAppUsage keyed by packageName, DBPerformance keyed by a timeStamp
        // string, and RealmApp keyed by an int id with required title and packageName.
        if (oldVersion == 0) {
            schema.b("DBAppUsage")
                    .a("packageName", String.class, g_2.PRIMARY_KEY)
                    .a("lastUsage", long.class);
            schema.b("DBPerformance")
                    .a("timeStamp", String.class, g_2.PRIMARY_KEY)
                    .a("performance", float.class)
                    .a("cacheSize", long.class)
                    .a("boosted", boolean.class);
            schema.b("RealmApp")
                    .a("id", int.class, g_2.PRIMARY_KEY)
                    .a("title", String.class, g_2.REQUIRED)
                    .a("packageName", String.class, g_2.REQUIRED)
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
                    .a("id", int.class, g_2.PRIMARY_KEY)
                    .a("name", String.class, g_2.REQUIRED)
                    .a("path", String.class, g_2.REQUIRED)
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
