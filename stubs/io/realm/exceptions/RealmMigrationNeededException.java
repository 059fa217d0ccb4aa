// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// thrown by Realm.getInstance when a higher schemaVersion opens an existing store and the
// configuration has no migration.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
