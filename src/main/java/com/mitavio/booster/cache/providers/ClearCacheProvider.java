package com.mitavio.booster.cache.providers;

import rx.Observable;

/**
 * Emits whether the signed-in user is anonymous, i.e. still has to sign in with an account;
 * completes without a value when nobody is signed in.
 */
public interface ClearCacheProvider {

    Observable<Boolean> build(Void ignored);
}
