/*
 * Keeps installed-app records in Realm. The remove overloads write Apps as AppEntity rows and then
 * call controller.start. load maps every row back to an App. removePackage deletes rows by package
 * name. onBusy empties the table and then calls controller.stop. Every method opens a Realm from
 * the stored configuration and closes it before returning.
 */
package com.mitavio.booster.data.repository;

import com.mitavio.booster.app.AppRepository;
import com.mitavio.booster.data.entity.AppEntity;
import com.mitavio.booster.domain.model.App;
import com.lordavio.rx.convert.BiConverter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.Collection;

public class AppRealmDataSource extends AppRepository {

    private final RealmConfiguration realm;
    private final BiConverter<AppEntity, App> mapper;

    public AppRealmDataSource(
            final RealmConfiguration realm, final BiConverter<AppEntity, App> mapper,
            final CachePolicy cachePolicy) {

        super(cachePolicy);
        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public boolean remove(App data) {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate((RealmModel) mapper.reverse(data));
        realm.commitTransaction();
        realm.close();
        // Writing restarts the cache timestamp; onBusy clears the table and the timestamp.
        controller.start();
        return true;
    }

    @Override
    public boolean remove(Collection<App> data) {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(mapper.reverseAll(data));
        realm.commitTransaction();
        realm.close();
        controller.start();
        return true;
    }

    @Override
    public rx.Observable<Collection<App>> load() {
        Realm realm = Realm.getInstance(this.realm);
        RealmResults<AppEntity> all = realm.where(AppEntity.class).findAll();

        // Mapping runs before close, while the results can still be read.
        rx.Observable<Collection<App>> call =
                rx.Observable.just((Collection<App>) mapper.convertAll(all));
        realm.close();
        return call;
    }

    @Override
    public boolean removePackage(String packageName) {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();

        // deleteAllFromRealm returns false when no rows matched, so an unknown package yields
        // false. Unlike the writes, this method does not call controller.
        boolean result = queryPackage(realm, packageName).deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
        return result;
    }

    @Override
    public boolean runIfIdle() {
        // The row count is taken before super.runIfIdle runs. The result is true only when the
        // table already had rows and the superclass also returned true, so an empty table always
        // yields false.
        boolean isEmpty = isEmpty();
        boolean isFresh = super.runIfIdle();
        return !isEmpty && isFresh;
    }

    @Override
    public void onBusy() {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();
        realm.where(AppEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        controller.stop();
    }

    private RealmResults<AppEntity> queryPackage(Realm realm, String packageName) {
        return realm.where(AppEntity.class).equalTo("packageName", packageName).findAll();
    }

    private boolean isEmpty() {
        Realm realm = Realm.getInstance(this.realm);
        // count answers without mapping any rows.
        boolean isEmpty = 0 == realm.where(AppEntity.class).count();
        realm.close();
        return isEmpty;
    }
}
