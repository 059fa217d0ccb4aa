/*
 * Carries one scanned app together with the scan's progress ratio, which UsageAppChecker posts
 * after each successful lookup.
 */
package com.mitavio.booster.unused.events;

import com.mitavio.booster.unused.UsageAppInfo;

public class ProgressEvent {

    private final UsageAppInfo mAppInfo;
    private float mPercentage = 0f;

    public ProgressEvent(float ratio, UsageAppInfo appInfo) {
        mPercentage = ratio;
        mAppInfo = appInfo;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public UsageAppInfo getAppInfo() {
        return mAppInfo;
    }
}
