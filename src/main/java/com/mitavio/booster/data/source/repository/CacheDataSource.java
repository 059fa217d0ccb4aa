/*
 * Declares per-package cache operations: reading the cache size and the recoverable size as
 * SizeRecord values, and clearing the cache. Each returns an rx Observable.
 */
package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.SizeRecord;

import rx.Observable;

/** Main entry point for accessing cache data. */
public interface CacheDataSource {

    Observable<SizeRecord> loadCache(String packageId);
    Observable<SizeRecord> loadRecoverable(String packageId);
    Observable<Boolean> clearCache(String packageId);

}
