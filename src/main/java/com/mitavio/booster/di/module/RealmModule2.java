/*
 * Builds the Realm configuration from three schema modules plus a Migration.
 */
package com.mitavio.booster.di.module;

import android.content.Context;

import com.mitavio.booster.storage.db.AppRealmModule;
import com.mitavio.booster.storage.db.Migration;
import com.lordavio.board.persistance.realm.BoardRealmModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModule2 {

    private final Context appContext;

    public RealmModule2(Context context) {
        // Keeps only the application context, so a short-lived context passed in is not retained.
        appContext = context.getApplicationContext();
    }

    RealmConfiguration createRealm() {
        // Realm compares schemaVersion with the stored file and runs Migration when the file is
        // older, so a model change needs both updated.
        RealmConfiguration config = new RealmConfiguration.Builder(appContext)
                .modules(new AppRealmModule(), new BoardRealmModule(), new AppsRealmModule())
                .schemaVersion(4)
                .migration(new Migration())
                .build();

        // Also used as Realm's default configuration
        Realm.setDefaultConfiguration(config);
        return config;
    }
}
