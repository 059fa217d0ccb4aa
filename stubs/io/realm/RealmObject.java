// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// the base class of the app's model classes. None of its own members are called.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
