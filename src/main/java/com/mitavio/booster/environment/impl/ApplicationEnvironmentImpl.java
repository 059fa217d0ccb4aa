/*
 * Implements ApplicationEnvironment on top of PackageQuery, turning installed packages into
 * ApplicationItem values. Failures are swallowed and turned into neutral results: false, zero, or
 * the package name used as the label. Clearing caches also records the boost time in
 * AppPreferences.
 */
package com.mitavio.booster.environment.impl;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mitavio.booster.environment.ApplicationEnvironment;
import com.mitavio.booster.environment.app.ApplicationItem;
import com.mitavio.booster.storage.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ApplicationEnvironmentImpl implements ApplicationEnvironment {

    private final PackageQuery packageQuery;
    private final AppPreferences storage;

    public ApplicationEnvironmentImpl(PackageQuery packageQuery, AppPreferences storage) {
        this.packageQuery = packageQuery;
        this.storage = storage;
    }

    /**
     * A NameNotFoundException leaves info null, so an unknown id gives false.
     */
    @Override public boolean isInstalled(String appId) {
        ApplicationInfo info = null;
        try {
            info = packageQuery.getApplicationInfo(appId, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return info != null;
    }

    @Override public List<ApplicationItem> getApplications() {
        List<ApplicationInfo> packages = packageQuery.getInstalledApplications(0);
        List<ApplicationItem> apps = new ArrayList<>(packages.size());
        for (ApplicationInfo packageInfo : packages) {
            apps.add(toApplicationItem(packageInfo));
        }
        return apps;
    }

    /**
     * Blocks until PackageQuery's callback arrives. Any throwable, such as a missing hidden
     * method, yields 0, so 0 does not tell an empty cache apart from a failure.
     */
    @Override public long getCacheSize(ApplicationItem app) {
        long cacheSize = 0;
        try {
            cacheSize = packageQuery.getPackageCacheSize(app.getAppId());
        } catch (Throwable ignored) {
        }
        return cacheSize;
    }

    /**
     * The boost time is stored only when freeStorage returns without throwing, whatever its
     * boolean result. On a throw, neither happens and false is returned.
     */
    @Override public Boolean clearCache() {
        boolean success = false;
        try {
            success = packageQuery.freeStorage();
            storage.setLastBoostTime(System.currentTimeMillis());
        } catch (Throwable ignored) {
        }
        return success;
    }

    private ApplicationItem toApplicationItem(ApplicationInfo packageInfo) {
        return new ApplicationItem(packageInfo.packageName, getAppLabel(packageInfo));
    }

    /**
     * Falls back to the package name when the label is null or the lookup throws.
     */
    private String getAppLabel(ApplicationInfo packageInfo) {
        String name;
        try {
            CharSequence applicationLabel = packageQuery.getApplicationLabel(packageInfo);
            name = applicationLabel != null ? applicationLabel.toString() : packageInfo.packageName;
        } catch (Exception e) {
            name = packageInfo.packageName;
        }
        return name;
    }
}
