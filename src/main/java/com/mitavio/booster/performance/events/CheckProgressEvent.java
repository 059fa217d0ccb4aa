/*
 * Immutable value object pairing a progress percentage with an app title, both fixed at
 * construction and read back through getters.
 */
package com.mitavio.booster.performance.events;

public class CheckProgressEvent {

    private final float mPercentage;

    private final String mAppTitle;


    public CheckProgressEvent(float percentage, String appTitle) {
        mPercentage = percentage;
        mAppTitle = appTitle;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public String getAppTitle() {
        return mAppTitle;
    }
}
