/*
 * Adapts the promo code remote data source to the AppDataSource interface, forwarding each call
 * one to one with its arguments unchanged and returning the source's Observable as it is.
 */
package com.mitavio.booster.promocode.data;

import com.mitavio.booster.data.source.model.AppRecord;
import com.mitavio.booster.data.source.repository.AppDataSource;

import rx.Observable;

public class PromoCodeDataRepository implements AppDataSource {

    private final PromoCodeRemoteDataSource dataSource;

    public PromoCodeDataRepository(PromoCodeRemoteDataSource promoCodeDataSource) {
        this.dataSource = promoCodeDataSource;
    }

    @Override
    public Observable<AppRecord> loadApp(String userId) {
        return dataSource.getPromoCode(userId);
    }

    @Override
    public Observable<Boolean> setPermissionValue(String userId, String deviceHash, String value) {
        // Routes to savePromoCode, storing the value together with the device hash.
        return dataSource.savePromoCode(userId, deviceHash, value);
    }

    @Override
    public Observable<Boolean> setPermissionMode(String userId, String deviceHash, int refCount) {
        // Routes to updateRefCount with the given count for this user.
        return dataSource.updateRefCount(userId, deviceHash, refCount);
    }

    @Override
    public Observable<Boolean> removeApp(String userId) {
        return dataSource.deletePromoCode(userId);
    }

}
