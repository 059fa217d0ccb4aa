package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Deletes a user's activation record from the database; emits whether it was deleted.
 */
public interface StringRemoveProvider {

    Observable<Boolean> build(String userId);
}
