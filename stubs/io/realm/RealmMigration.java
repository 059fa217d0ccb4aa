// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// called by Realm.getInstance when a configuration with a higher schemaVersion opens an existing
// store (see Realm.java).
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
