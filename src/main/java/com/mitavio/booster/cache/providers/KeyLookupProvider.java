package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.AppRecord;

import rx.Observable;

/**
 * Emits the promo code the database holds for a user (the code as package name, its invitation
 * count as version code); completes without a value when there is none.
 */
public interface KeyLookupProvider {

    Observable<AppRecord> build(String userId);
}
