/*
 * Declares remote operations on a user's promo code: read it as an AppRecord, save or delete it,
 * and update its reference count, with writes reported as Boolean Observables.
 */
package com.mitavio.booster.promocode.data;

import com.mitavio.booster.data.source.model.AppRecord;

import rx.Observable;

public interface PromoCodeRemoteDataSource {

    Observable<AppRecord> getPromoCode(String userId);

    Observable<Boolean> updateRefCount(String userId, String deviceHash, int refCount);

    Observable<Boolean> savePromoCode(String userId, String deviceHash, String value);

    Observable<Boolean> deletePromoCode(String userId);

}
