/*
 * Keeps WhatsApp media analysis items in Realm. The remove overloads write items as
 * WhatsAppMediaEntity rows and then call controller.start. load reads every row back as
 * AnalysisItems. onBusy empties the table and then calls controller.stop. Each call opens its own
 * Realm from the stored configuration and closes it before returning, so no Realm instance is held
 * between calls.
 */
package com.mitavio.booster.data.repository;

import com.mitavio.booster.app.AnalysisItemStore;
import com.mitavio.booster.data.entity.WhatsAppMediaEntity;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.lordavio.rx.convert.BiConverter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.Collection;

public class AnalysisItemRealmDataSource extends AnalysisItemStore {

    private final RealmConfiguration realm;
    private final BiConverter<WhatsAppMediaEntity, AnalysisItem> mapper;

    protected AnalysisItemRealmDataSource(
            final RealmConfiguration realm, final BiConverter<WhatsAppMediaEntity, AnalysisItem> mapper,
            final CachePolicy cachePolicy) {

        super(cachePolicy);
        this.realm = realm;
        this.mapper = mapper;
    }

    @Override
    public boolean remove(AnalysisItem data) {
        Realm realm = Realm.getInstance(this.realm);
        // If reverse or the write throws, the finally block cancels the open transaction and then
        // closes the Realm. The exception still propagates, and controller.start is skipped.
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate((RealmModel) mapper.reverse(data));
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
        controller.start();
        return true;
    }

    @Override
    public boolean remove(Collection<AnalysisItem> data) {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(mapper.reverseAll(data));
        realm.commitTransaction();
        realm.close();
        controller.start();
        return true;
    }

    @Override
    public rx.Observable<Collection<AnalysisItem>> load() {
        Realm realm = Realm.getInstance(this.realm);
        RealmResults<WhatsAppMediaEntity> all = realm.where(WhatsAppMediaEntity.class).findAll();

        // Mapping runs before close, while the results can still be read. The Observable only
        // emits the collection that was already built.
        rx.Observable<Collection<AnalysisItem>> call =
                rx.Observable.just((Collection<AnalysisItem>) mapper.convertAll(all));
        realm.close();
        return call;
    }

    @Override
    public void onBusy() {
        Realm realm = Realm.getInstance(this.realm);
        realm.beginTransaction();
        realm.where(WhatsAppMediaEntity.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        controller.stop();
    }
}
