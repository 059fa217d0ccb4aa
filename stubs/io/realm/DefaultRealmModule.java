// Stand-in for Realm (io.realm:realm-android-library 2.x), which cannot run on a plain JVM:
// the module Realm's annotation processor generates for the app's own model classes, returned by
// Realm.getDefaultModule().
package io.realm;

import io.realm.annotations.RealmModule;

@RealmModule
class DefaultRealmModule {
}
