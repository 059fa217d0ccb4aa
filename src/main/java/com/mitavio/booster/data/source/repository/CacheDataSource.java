package com.mitavio.booster.data.source.repository;

import com.mitavio.booster.data.source.model.SizeRecord;

import g.e_2;

/** Main entry point for accessing cache data. */
public interface CacheDataSource {

    /**
     * Cache size and recoverable size are separate queries, both returning SizeRecord.
     */
    e_2<SizeRecord> loadCache(String packageId);
    e_2<SizeRecord> loadRecoverable(String packageId);
    e_2<Boolean> clearCache(String packageId);

}
