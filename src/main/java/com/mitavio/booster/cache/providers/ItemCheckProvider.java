package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.FileRecord;

import rx.Observable;

/**
 * Redeems a promo code an invited user arrived with: the referral (code as package name, the
 * invited user's uid as name, the device hash as path) is recorded in the database unless the code
 * is missing or already holds a referral from that user or that device. Emits whether it was
 * recorded.
 */
public interface ItemCheckProvider {

    Observable<Boolean> build(FileRecord referral);
}
