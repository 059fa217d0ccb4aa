package com.lordavio.board.persistance.realm;

import io.realm.annotations.RealmModule;

/**
 * Realm module of the board's store: the notified posts (RealmNotifiedPost).
 */
@RealmModule
public class BoardRealmModule {
}
