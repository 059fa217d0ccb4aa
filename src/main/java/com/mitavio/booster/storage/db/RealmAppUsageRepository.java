/*
 * Stores DBAppUsage rows through Realm, opening an instance from the held configuration in each
 * method and closing it before that method returns. Writes run inside a transaction, and reads
 * hand back a copy taken out of Realm.
 */
package com.mitavio.booster.storage.db;

import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmAppUsageRepository implements AppUsageRepository {

    private final RealmConfiguration realmConfiguration;

    public RealmAppUsageRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    @Override
    public boolean addOrUpdate(String packageName, long lastUsage) {
        boolean result = true;
        try {
            // Any Throwable from opening, writing or committing is reported as false instead of
            // being thrown.
            Realm realm = Realm.getInstance(realmConfiguration);
            realm.beginTransaction();
            // copyToRealmOrUpdate replaces the row whose primary key matches packageName, so two
            // calls for one package leave one row with the later lastUsage.
            realm.copyToRealmOrUpdate(new DBAppUsage(packageName, lastUsage));
            realm.commitTransaction();
            realm.close();
        } catch (Throwable t) {
            result = false;
        }
        return result;
    }

    @Override
    public DBAppUsage find(String packageName) {
        Realm realm = Realm.getInstance(realmConfiguration);
        DBAppUsage res = realm.where(DBAppUsage.class)
                .equalTo("packageName", packageName)
                .findFirst();
        if (res != null) {
            // The copy is unmanaged, so it stays readable after the Realm is closed below; with no
            // match, null is returned.
            res = realm.copyFromRealm(res);
        }
        realm.close();
        return res;
    }

    @Override
    public boolean remove(String packageName) {
        // Becomes true only when matching rows exist and deleteAllFromRealm returns true. No match gives
        // false.
        boolean deleted = false;
        Realm realm = Realm.getInstance(realmConfiguration);

        // The delete below must happen inside this transaction, so the transaction is opened
        // before the query.
        realm.beginTransaction();
        RealmResults result = realm.where(DBAppUsage.class)
                .equalTo("packageName", packageName)
                .findAll();
        if (!result.isEmpty() && result.deleteAllFromRealm()) {
            deleted = true;
        }
        realm.commitTransaction();
        realm.close();

        return deleted;
    }
}
