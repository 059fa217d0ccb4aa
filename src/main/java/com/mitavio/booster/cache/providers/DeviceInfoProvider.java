package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Emits the hash that identifies this device in promo codes and referrals.
 */
public interface DeviceInfoProvider {

    Observable<String> build(Void ignored);
}
