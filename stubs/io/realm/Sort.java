// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// the sort order taken by RealmQuery.findAllSorted and RealmResults.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
