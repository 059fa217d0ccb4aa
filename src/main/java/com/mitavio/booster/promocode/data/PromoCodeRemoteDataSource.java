package com.mitavio.booster.promocode.data;

import com.mitavio.booster.data.source.model.AppRecord;

import g.e_2;

/**
 * Remote operations on one user's promo code record, keyed by userId.
 */
public interface PromoCodeRemoteDataSource {

    e_2<AppRecord> getPromoCode(String userId);

    e_2<Boolean> updateRefCount(String userId, String deviceHash, int refCount);

    e_2<Boolean> savePromoCode(String userId, String deviceHash, String value);

    e_2<Boolean> deletePromoCode(String userId);

}
