/*
 * Builds the set of running processes that a cleaner may kill, from the ActivityManager's running
 * app processes and running services. Both public methods scan app processes first, keeping only
 * those with a launchable package, then services by process name, dropping names that match
 * BLACKLIST or were already taken. getCleanablePackageNames returns sorted names, while
 * getCleanableRunningApps returns RunningApp records with pid and a service flag in discovery
 * order. No state is kept between calls, and each call queries the system afresh.
 */
package com.mitavio.booster.ram;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

class CleanablePackageNames {

    /**
     * Each pattern is anchored and must match the whole name, and a name matching any one of them
     * is excluded, e.g. com.android.phone or system_server.
     */
    private static final Pattern[] BLACKLIST = {
            Pattern.compile("^android\\..*$"),
            Pattern.compile("^com\\.android\\..*$"),
            Pattern.compile("^com\\.google\\.android\\..*$"),
            Pattern.compile("^com\\.google\\.process\\..*$"),
            Pattern.compile("^com\\.innotools\\..*$"),
            Pattern.compile("^com\\.ciwili\\..*$"),
            Pattern.compile("^system.*$")
    };

    public static List<String> getCleanablePackageNames(Context context) {
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        // At most 100 services are returned here, and any beyond that are never considered.
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(100);
        List<String> packageNames = new ArrayList<String>();

        for (ActivityManager.RunningAppProcessInfo runningApp : runningApps) {
            String packageName = getPackageName(pm, runningApp);
            // A process whose pkgList has no launchable package yields null and is skipped.
            if (packageName != null && !packageNames.contains(packageName) && isWhiteListed(packageName)) {
                packageNames.add(packageName);
            }
        }

        for (ActivityManager.RunningServiceInfo runningService : runningServices) {
            // A service whose process name was already added from an app process is skipped, so
            // each name appears once.
            if (runningService.process != null &&
                !packageNames.contains(runningService.process) &&
                isWhiteListed(runningService.process)) {
                    packageNames.add(runningService.process);
            }

        }

        // Sorting makes the result alphabetical, regardless of the order in which the system
        // reported the processes.
        Collections.sort(packageNames);

        return packageNames;
    }

    /**
     * Unlike getCleanablePackageNames, the result is not sorted: app processes come first, then
     * services, each in reported order, and for a repeated name the pid of its first occurrence is
     * kept.
     */
    public static List<RunningApp> getCleanableRunningApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(100);
        List<RunningApp> cleanableRunningApps = new ArrayList<RunningApp>();

        for (ActivityManager.RunningAppProcessInfo runningApp : runningApps) {
            String packageName = getPackageName(pm, runningApp);
            if (packageName != null && !contains(cleanableRunningApps, packageName) && isWhiteListed(packageName)) {
                cleanableRunningApps.add(new RunningApp(runningApp.pid, packageName, false));
            }
        }

        for (ActivityManager.RunningServiceInfo runningService : runningServices) {
            if (runningService.process != null &&
                    !contains(cleanableRunningApps, runningService.process) &&
                    isWhiteListed(runningService.process)) {
                // The service's process name is stored as packageName, and isService marks the
                // entry so callers can count or weigh it separately.
                cleanableRunningApps.add(new RunningApp(runningService.pid, runningService.process, true));
            }

        }

        return cleanableRunningApps;
    }

    /**
     * Returns the first package in the process's pkgList that has a launch intent, e.g. pkgList
     * [a, b] where only b is launchable yields b, and it returns null when the list is null or
     * none is launchable.
     */
    private static String getPackageName(PackageManager pm, ActivityManager.RunningAppProcessInfo run) {
        String packageName = null;
        if (run.pkgList != null) {
            for (String pkg : run.pkgList) {
                Intent intent = pm.getLaunchIntentForPackage(pkg);
                if (intent != null) {
                    packageName = pkg;
                    break;
                }
            }
        }

        return packageName;
    }

    private static boolean isWhiteListed(String packageName) {
        boolean matches = false;
        for (Pattern pattern : BLACKLIST) {
            // The loop does not stop at the first match, and |= keeps the flag true once set, so
            // the result is the negation of "any pattern matches".
            matches |= pattern.matcher(packageName).matches();
        }

        return !matches;
    }

    /**
     * Matching uses compareTo, so it is an exact, case-sensitive string comparison, and it returns
     * false for a null list or a null name.
     */
    private static boolean contains(List<RunningApp> runningApps, String packageName) {
        boolean contains = false;

        if (runningApps != null && packageName != null) {
            // The loop condition stops as soon as contains turns true, so the else branch only
            // ever resets a value that is already false.
            for (int i = 0; i < runningApps.size() && contains == false; i++) {
                if (runningApps.get(i).packageName.compareTo(packageName) == 0) {
                    contains = true;
                } else {
                    contains = false;
                }
            }
        }

        return contains;
    }

    /**
     * Immutable record of one cleanable process: its pid, the name used to kill or measure it, and
     * whether it came from the services list.
     */
    public static class RunningApp {

        public final int pid;

        public final String packageName;

        public final boolean isService;


        public RunningApp(int pid, String packageName, boolean isService) {
            this.pid = pid;
            this.packageName = packageName;
            this.isService = isService;
        }
    }
}
