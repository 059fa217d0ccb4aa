package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;

import rx.Observable;

/**
 * Emits the pro activation the database holds for a user (its activation time in bytes); completes
 * without a value when there is none.
 */
public interface LookupProvider {

    Observable<SizeRecord> build(String userId);
}
