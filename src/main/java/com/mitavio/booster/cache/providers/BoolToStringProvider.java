package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Emits the uid of the signed-in user. With nobody signed in it signs in anonymously when
 * allowAnonymous is set, else it completes without a value.
 */
public interface BoolToStringProvider {

    Observable<String> build(boolean allowAnonymous);
}
