// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// thrown by Realm.copyToRealm when a stored object already has the new object's primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
