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
            Realm realm = Realm.b(realmConfiguration);
            realm.c();
            realm.b(new DBAppUsage(packageName, lastUsage));
            realm.d();
            realm.close();
        } catch (Throwable t) {
            result = false;
        }
        return result;
    }

    @Override
    public DBAppUsage find(String packageName) {
        Realm realm = Realm.b(realmConfiguration);
        DBAppUsage res = realm.a(DBAppUsage.class)
                .a("packageName", packageName)
                .c();
        if (res != null) {
            res = realm.c(res);
        }
        realm.close();
        return res;
    }

    @Override
    public boolean remove(String packageName) {
        // Becomes true only when matching rows exist and result.c() returns true. No match gives
        // false.
        boolean deleted = false;
        Realm realm = Realm.b(realmConfiguration);

        realm.c();
        RealmResults result = realm.a(DBAppUsage.class)
                .a("packageName", packageName)
                .b();
        if (!result.isEmpty() && result.c()) {
            deleted = true;
        }
        realm.d();
        realm.close();

        return deleted;
    }
}
