/*
 * Writes a user's activation into the app preferences when the returned observable is subscribed.
 * It stores the uid and the activation time, each with an MD5 hex hash.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.Md5Hasher;

import rx.Observable;
import rx.functions.Func0;

/**
 * CacheWriter over the app preferences: stores the uid and the activation time next to their MD5
 * hashes, as StoredTokenCheck reads them.
 */
public class ActivationWriter implements CacheWriter {

    private final AppPreferences storage;

    public ActivationWriter(AppPreferences storage) {
        this.storage = storage;
    }

    @Override public Observable<Boolean> build(final WriteRequest request) {
        // defer delays the preference writes until subscription and repeats them on each
        // resubscription, rather than running them when build is called.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override public Observable<Boolean> call() {
                return Observable.just(store(request.getUserId(), request.getActivation()));
            }
        });
    }

    private boolean store(String userId, SizeRecord activation) {
        // A null or empty uid, a null activation, or a zero time counts as no activation. Nothing
        // is written and false is emitted.
        if (userId == null || userId.isEmpty() || activation == null
                || activation.getBytes() == 0) {
            return false;
        }
        Md5Hasher md5Hasher = new Md5Hasher();
        storage.setUserUid(userId);
        storage.setUserHash(md5Hasher.md5Hex(userId));
        storage.setActivationTimestamp(activation.getBytes());
        // The time is hashed as its decimal text, so 1500 is hashed as "1500".
        storage.setActivationHash(md5Hasher.md5Hex(String.valueOf(activation.getBytes())));
        return true;
    }
}
