/*
 * Lists the ApplicationInfo of running processes that are in the foreground, using system services
 * fetched once at construction. Callers set the optional filters through the chained setters and
 * then call build. build returns an empty list while the keyguard restricts input. Otherwise each
 * running process is mapped to the first package in its package list that has a launch intent.
 * That package is kept only if it resolves, its process is foreground with reason code 0, and it
 * passes the system-app and activities filters when those are enabled.
 */
package com.mitavio.booster.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ForegroundAppListBuilder {

    private final KeyguardManager mKeyguardManager;
    private final ActivityManager mActivityManager;
    private final PackageManager mPackageManager;

    /**
     * Both filters default to off, so a plain build keeps system apps and never reads the process
     * flags.
     */
    private boolean mIgnoreSystemApps = false;
    private boolean mHasActivities = false;

    public ForegroundAppListBuilder(Context context) {
        mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        mPackageManager = context.getPackageManager();
    }

    public ForegroundAppListBuilder ignoreSystemApps(boolean value) {
        mIgnoreSystemApps = value;
        return this;
    }

    public ForegroundAppListBuilder hasActivities(boolean value) {
        mHasActivities = value;
        return this;
    }

    public List<ApplicationInfo> build() {
        List<ApplicationInfo> result = new ArrayList<ApplicationInfo>();
        // On a locked screen the loop is skipped and the result stays empty.
        if (!mKeyguardManager.inKeyguardRestrictedInputMode() &&
                mActivityManager != null &&
                mPackageManager != null) {

            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList =
                    mActivityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
                String packageName = getLaunchPackageName(runningAppProcessInfo);
                if (packageName != null && !packageName.isEmpty()) {
                    ApplicationInfo applicationInfo = getApplicationInfo(packageName);
                    // The conditions short-circuit in this order, so the reflective hasActivities
                    // check runs only when that filter is on and the earlier tests have passed.
                    if (applicationInfo != null &&
                            (!mIgnoreSystemApps || !isSystemApplication(applicationInfo)) &&
                            (isForeground(runningAppProcessInfo)) &&
                            (!mHasActivities || hasActivities(runningAppProcessInfo))) {
                        result.add(applicationInfo);
                    }
                }
            }

        }
        return result;
    }

    private boolean isSystemApplication(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    private boolean isForeground(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        // Requires exactly IMPORTANCE_FOREGROUND and a reason code of 0; any nonzero importance
        // reason code excludes the process.
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                runningAppProcessInfo.importanceReasonCode == 0;
    }

    /**
     * The first package in pkgList that has a launch intent is returned. Processes with no
     * launchable package return null and are skipped by build.
     */
    private String getLaunchPackageName(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        if (runningAppProcessInfo.pkgList != null) {
            for (String item : runningAppProcessInfo.pkgList) {
                Intent runningTaskIntent = mPackageManager.getLaunchIntentForPackage(item);
                if (runningTaskIntent != null) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * A package that cannot be found yields null because NameNotFoundException is swallowed, and
     * build then skips it.
     */
    private ApplicationInfo getApplicationInfo(String packageName) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = mPackageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return applicationInfo;
    }

    /**
     * Reads the public flags field by reflection and counts the process as having activities when
     * bit 0x4 is set or flags is 0. If reflection fails, the result stays false and the process is
     * excluded.
     */
    private boolean hasActivities(ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        boolean result = false;
        try {
            Field field = ActivityManager.RunningAppProcessInfo.class.getField("flags");
            int flags = (int) field.get(runningAppProcessInfo);
            result = (flags & 0x4) != 0 || flags == 0;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

}
