/*
 * Immutable value object pairing a package name with its cache size, set once in the constructor
 * and only read back through getters.
 */
package com.mitavio.booster.performance.events;

public class CheckCacheSizeEvent {

    private final String mPackageName;

    private final long mCacheSize;


    public CheckCacheSizeEvent(String packageName, long cacheSize) {
        mPackageName = packageName;
        mCacheSize = cacheSize;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public long getCacheSize() {
        return mCacheSize;
    }
}
