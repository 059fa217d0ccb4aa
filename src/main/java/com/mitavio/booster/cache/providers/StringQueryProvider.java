package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.model.SizeRecord;

import rx.Observable;

/**
 * Records a new pro activation for a user in the database (stamped with the server time) and
 * emits it as stored.
 */
public interface StringQueryProvider {

    Observable<SizeRecord> build(String userId);
}
