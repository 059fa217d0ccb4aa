package com.mitavio.booster.environment.app;

import com.mitavio.booster.environment.sized.DisplayItem;

/**
 * Defines an App information object.
 *
 */
public class ApplicationItem implements DisplayItem {

    /**
     * appId and appTitle are fixed at construction. The constructor docs describe appId as the
     * package name.
     */
    private final String appId;
    private final String appTitle;

    /**
     * cacheSize can change and stays 0 until setCacheSize is called.
     */
    private long cacheSize;

    /**
     * Instantiate a ApplicationItem.
     *
     * @param appId the application package name.
     * @param appTitle the application title.
     */
    public ApplicationItem(String appId, String appTitle) {
        this.appId = appId;
        this.appTitle = appTitle;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    /**
     * Users see the title, never the package id.
     */
    @Override
    public String getDisplayText() {
        return getAppTitle();
    }
}
