// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// the marker interface of Realm model classes.
package io.realm;

public interface RealmModel {
}
