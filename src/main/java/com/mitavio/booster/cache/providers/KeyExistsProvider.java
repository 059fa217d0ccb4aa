package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Deletes a user's promo code from the database; emits whether it was deleted.
 */
public interface KeyExistsProvider {

    Observable<Boolean> build(String userId);
}
