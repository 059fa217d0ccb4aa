/*
 * Stores catalog entities in a dedicated Realm file, converting between CatalogAppEntity and
 * CatalogAppRealmEntity with a two-way converter. Every method opens a Realm instance from the
 * shared configuration, does its work and closes it before returning. Writes run inside a
 * transaction, and reads convert their results to entities before the close.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import android.content.Context;

import com.lordavio.maxwell.framework.catalog.data.local.migration.CatalogRealmMigration;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogRealmModule;
import com.lordavio.rx.convert.BiConverter;

import rx.Observable;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collection;

public class RealmLocalCatalogDataSource implements LocalCatalogDataSource
{
    private final RealmConfiguration realmConfiguration;
    private final BiConverter<CatalogAppRealmEntity, CatalogAppEntity> mapper;

    public RealmLocalCatalogDataSource(Context context, BiConverter<CatalogAppRealmEntity, CatalogAppEntity> mapper)
    {
        // The configuration is built once here and reused by every later getInstance call.
        this.realmConfiguration = createRealm(context);
        this.mapper = mapper;
    }

    @Override public boolean insertAll(Collection<CatalogAppEntity> catalogApps)
    {
        final Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        // reverseAll turns entities into Realm objects and copyToRealm stores copies of them. Rows
        // already stored are left in place, since only clear removes them. The method returns true
        // whatever was written.
        realm.copyToRealm(mapper.reverseAll(catalogApps));
        realm.commitTransaction();
        realm.close();

        return true;
    }

    @Override public void clear() {
        final Realm realm = Realm.getInstance(realmConfiguration);
        realm.beginTransaction();
        // Deletes every CatalogAppRealmEntity, whatever its type.
        realm.where(CatalogAppRealmEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override public Observable<Collection<CatalogAppEntity>> getFeaturedApps()
    {
        // Type 0 marks featured apps, the same type the remote source assigns when parsing the
        // featured list.
        return queryByType(0);
    }

    @Override public Observable<Collection<CatalogAppEntity>> getApps()
    {
        return queryByType(1);
    }

    private Observable<Collection<CatalogAppEntity>> queryByType(int type)
    {
        final Realm realm = Realm.getInstance(realmConfiguration);
        final RealmResults<CatalogAppRealmEntity> realmResults = realm.where(CatalogAppRealmEntity.class).equalTo("type", type).findAll();
        // The query and conversion run now, when this method is called, not on subscription.
        // Converting before realm.close matters because objects from a closed Realm can no longer
        // be read. Each subscriber then receives this same snapshot.
        final Observable observable = Observable.<Collection<CatalogAppEntity>>just(mapper.convertAll(realmResults));
        realm.close();

        return observable;
    }

    @Override public boolean isEmpty()
    {
        final Realm realm = Realm.getInstance(realmConfiguration);
        // Counts rows of both types, so a store holding only featured apps is not empty.
        final long entityCount = realm.where(CatalogAppRealmEntity.class).count();
        realm.close();

        return entityCount == 0;
    }

    private RealmConfiguration createRealm(Context context)
    {
        // Uses its own file name and module set at schema version 0, and supplies
        // CatalogRealmMigration for stores written under an older schema version.
        return new RealmConfiguration.Builder(context)
                .name("catalog.realm")
                .modules(Realm.getDefaultModule(), new CatalogRealmModule())
                .schemaVersion(0L)
                .migration(new CatalogRealmMigration())
                .build();
    }
}
