/*
 * Memberless class that exists only to carry Realm's @RealmModule annotation.
 */
package com.mitavio.booster.di.module;

import io.realm.annotations.RealmModule;

@RealmModule
public class AppsRealmModule {
}
