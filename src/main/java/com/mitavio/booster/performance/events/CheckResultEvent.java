/*
 * Immutable value object holding a factor, a cache size and a user-action flag, all fixed at
 * construction and read back through getters, with no behaviour of its own.
 */
package com.mitavio.booster.performance.events;

public class CheckResultEvent {

    private final float mFactor;

    private final long mCacheSize;

    private final boolean mUserAction;


    public CheckResultEvent(float factor, long cacheSize, boolean userAction) {
        mFactor = factor;
        mCacheSize = cacheSize;
        mUserAction = userAction;
    }

    public float getFactor() {
        return mFactor;
    }

    public long getCacheSize() {
        return mCacheSize;
    }

    public boolean getUserAction() {
        return mUserAction;
    }
}
