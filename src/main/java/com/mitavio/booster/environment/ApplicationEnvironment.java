/*
 * Abstracts app queries: listing installed apps, reading one app's cache size, clearing caches and
 * checking whether an app id is installed.
 */
package com.mitavio.booster.environment;

import com.mitavio.booster.environment.app.ApplicationItem;

import java.util.List;

public interface ApplicationEnvironment {

    List<ApplicationItem> getApplications();

    long getCacheSize(ApplicationItem item);

    Boolean clearCache();

    boolean isInstalled(String appId);
}
