/*
 * Upgrades the on-disk Realm schema one step at a time. Each if block handles one old version and
 * then increments oldVersion, so the next block runs in the same call. A database at version 0
 * passes through all four blocks, while one at version 2 runs only the last two.
 */
package com.mitavio.booster.storage.db;

import io.realm.RealmSchema;
import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        // Version 0 creates the three starting classes with their primary keys; DBPerformance is
        // removed again in the step from version 3.
        if (oldVersion == 0) {
            schema.create("DBAppUsage")
                    .addField("packageName", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("lastUsage", long.class);
            schema.create("DBPerformance")
                    .addField("timeStamp", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("performance", float.class)
                    .addField("cacheSize", long.class)
                    .addField("boosted", boolean.class);
            schema.create("RealmApp")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class, FieldAttribute.REQUIRED)
                    .addField("packageName", String.class, FieldAttribute.REQUIRED)
                    .addField("installDate", long.class)
                    .addField("lastUsage", long.class)
                    .addField("totalSize", long.class)
                    .addField("otherSize", long.class);
            oldVersion++;
        }
        if (oldVersion == 1) {
            schema.get("RealmApp")
                    .addField("totalExternalSize", long.class)
                    .addField("totalInternalSize", long.class);

            // Existing RealmApp rows are deleted right after the two size fields are added, so no
            // old row is kept with the new fields unset.
            realm.delete("RealmApp");

            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.create("RealmWhatsAppMedia")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("path", String.class, FieldAttribute.REQUIRED)
                    .addField("size", long.class)
                    .addField("fastHash", String.class)
                    .addField("hash", String.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            // The last step does not increment oldVersion, since no later block checks it.
            schema.remove("DBPerformance");
        }
    }
}
