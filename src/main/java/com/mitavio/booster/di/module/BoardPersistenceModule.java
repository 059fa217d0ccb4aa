/*
 * Binds RealmNotifiedPostDataSource as NotifiedPostRealmDataSource by returning the same object
 * unchanged.
 */
package com.mitavio.booster.di.module;

import com.lordavio.board.persistance.notified.realm.NotifiedPostRealmDataSource;
import com.lordavio.board.persistance.notified.realm.RealmNotifiedPostDataSource;

public class BoardPersistenceModule {

    NotifiedPostRealmDataSource bindPersistence(RealmNotifiedPostDataSource persistence) {
        return persistence;
    }
}
