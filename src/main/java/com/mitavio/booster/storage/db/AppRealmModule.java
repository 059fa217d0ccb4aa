/*
 * Empty class whose @RealmModule annotation marks it as a Realm schema module.
 */
package com.mitavio.booster.storage.db;

import io.realm.annotations.RealmModule;

@RealmModule
public class AppRealmModule {
}
