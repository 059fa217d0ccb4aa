/*
 * Lists the installed apps whose running processes are in the foreground, and returns nothing
 * while the keyguard restricts input. Each process from the ActivityManager is mapped to its first
 * package that has a launch intent. That package's ApplicationInfo is then loaded, and it is kept
 * only if it passes the optional system-app and visibility filters. The two setters return the
 * finder so they can be chained, and they must be called before getForegroundApps to take effect.
 */
package com.mitavio.booster.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ForegroundAppFinder {
    private final KeyguardManager keyguardManager;
    private final ActivityManager activityManager;
    private final PackageManager packageManager;
    private boolean excludeSystemApps = false;
    private boolean visibleOnly = false;

    public ForegroundAppFinder(Context ctx) {
        this.keyguardManager = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        this.activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = ctx.getPackageManager();
    }

    public ForegroundAppFinder setExcludeSystemApps(boolean excludeSystemApps) {
        this.excludeSystemApps = excludeSystemApps;
        return this;
    }

    public ForegroundAppFinder setVisibleOnly(boolean visibleOnly) {
        this.visibleOnly = visibleOnly;
        return this;
    }

    public List<ApplicationInfo> getForegroundApps() {
        List<ApplicationInfo> result = new ArrayList<>();
        // If any of these checks fails, the method returns the empty list instead of throwing.
        if (!keyguardManager.inKeyguardRestrictedInputMode() && activityManager != null && packageManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
            if (runningApps != null) {
                ApplicationInfo applicationInfo;
                for (ActivityManager.RunningAppProcessInfo runningApp : runningApps) {
                    String packageName = findLaunchablePackage(runningApp);
                    // The assignment inside the condition loads ApplicationInfo only after a
                    // launchable package is found. Nothing removes duplicates, so two processes
                    // that share a launchable package add it twice.
                    if (packageName != null && !packageName.isEmpty() && (applicationInfo = loadApplicationInfo(packageName)) != null) {
                        if (!excludeSystemApps || !isSystemApp(applicationInfo)) {
                            if (isForeground(runningApp)) {
                                if (!visibleOnly || hasVisibleFlag(runningApp)) {
                                    result.add(applicationInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    private boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private boolean isForeground(ActivityManager.RunningAppProcessInfo app) {
        // Both the foreground importance level and a zero reason code are required, so a process
        // at any other importance level, such as visible or service, is dropped.
        return app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && app.importanceReasonCode == 0;
    }

    /**
     * Scans pkgList in order and returns the first entry that has a launch intent, skipping
     * entries whose lookup throws; returns null when pkgList is null or no entry is launchable.
     */
    private String findLaunchablePackage(ActivityManager.RunningAppProcessInfo runningApp) {
        if (runningApp.pkgList != null) {
            Intent launchIntent;
            for (String packageName : runningApp.pkgList) {
                launchIntent = null;
                try {
                    launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (launchIntent != null) {
                    return packageName;
                }
            }
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the package is unknown or the lookup fails, and
     * getForegroundApps skips that process.
     */
    private ApplicationInfo loadApplicationInfo(String packageName) {
        ApplicationInfo result = null;
        try {
            result = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean hasVisibleFlag(ActivityManager.RunningAppProcessInfo runningApp) {
        try {
            // The flags field is read by reflection, so a missing field or any other failure lands
            // in the catch and returns false. The process counts as visible when the bit with
            // value 4 is set or when flags is exactly 0.
            int flags = (Integer) ActivityManager.RunningAppProcessInfo.class.getField("flags").get(runningApp);
            return (flags & 0x00000004) != 0 || flags == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
