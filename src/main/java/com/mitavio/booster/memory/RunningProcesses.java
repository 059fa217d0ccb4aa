package com.mitavio.booster.memory;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Utility to obtain running processes information.
 */
class RunningProcesses {

    /** Processes starting with these prefixes will be ignored */
    private static final Pattern SYSTEM_PATTERNS[] = {
            Pattern.compile("^android\\..*$"),
            Pattern.compile("^com\\.android\\..*$"),
            Pattern.compile("^com\\.google\\.android\\..*$"),
            Pattern.compile("^com\\.google\\.process\\..*$"),
            Pattern.compile("^com\\.innotools\\..*$"),
            Pattern.compile("^com\\.ciwili\\..*$"),
            Pattern.compile("^system.*$")
    };

    /**
     * Get the process names for "user-space" launchable processes.
     *
     * @param context
     * @return A list of user processes that are running. The name returned is in the com.android.foo
     *         form, suitable for looking up in PackageManager
     */
    public static List<ProcessInfo> getRunningProcesses(Context context) {
        // Launchable app processes are collected before services, so a service running under an
        // already listed name is skipped. Each name appears at most once.
        PackageManager packageManager = context.getPackageManager();
        ActivityManager activityManager =
                (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // Only the first 100 running services are considered.
        List<ActivityManager.RunningServiceInfo> services = activityManager
                .getRunningServices(100);
        List<ProcessInfo> results = new ArrayList<ProcessInfo>();

        if (processes != null) {
            for (RunningAppProcessInfo process : processes) {
                // The entry is named by its first launchable package, not by process.processName.
                String packageName = getLaunchablePackage(packageManager, process);
                if (packageName != null && !containsProcess(results, packageName) &&
                        isUserProcess(packageName)) {
                    // It is a user process with "launch packages" and was not included
                    // in the results list. Finally add it.
                    results.add(new ProcessInfo(process.pid, packageName, false));
                }
            }
        }

        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Services need no launch intent and are named by their process name.
                if (service.process != null && !containsProcess(results, service.process) &&
                        isUserProcess(service.process)) {
                    results.add(new ProcessInfo(service.pid, service.process, true));
                }
            }
        }

        return results;
    }

    /**
     * Get the primary launchable package from a running process name.
     *
     * @param process The process to search for
     * @return The first package name that is launchable or null if none exists
     */
    private static String getLaunchablePackage(PackageManager packageManager,
                                               RunningAppProcessInfo process) {
        // A null pkgList counts as not launchable.
        if (process.pkgList != null) {
            for (String pkg : process.pkgList)
                if (packageManager.getLaunchIntentForPackage(pkg) != null)
                    return pkg;
        }

        return null;
    }

    /**
     * Check a process name to see if it is a "launchable" user-space process
     *
     * @param processName
     * @return True iff the name matches none of {@link #SYSTEM_PATTERNS}
     */
    private static boolean isUserProcess(String processName) {
        boolean isUserProcess = false;

        // The patterns are anchored, so only names starting with a listed prefix match. The flag
        // becomes true once any pattern matches and is negated for the result.
        for (Pattern pattern : SYSTEM_PATTERNS) {
            isUserProcess |= pattern.matcher(processName).matches();
        }

        return !isUserProcess;
    }

    /**
     * Return whether or not a process is contained in a list of ProcessInfo objects
     *
     * @param processes The list of ProcessInfos to search
     * @param processName The process name to look for
     * @return true if the process is in the list, false otherwise
     */
    private static boolean containsProcess(List<ProcessInfo> processes, String processName) {
        boolean found = false;

        if (processes != null && processName != null) {
            for (int i = 0 ; i < processes.size() && !found; i++) {
                // The comparison is exact and case-sensitive, and the loop stops at the first
                // match.
                found = processes.get(i).processName.compareTo(processName) == 0;
            }
        }

        return found;
    }

    /**
     * A basic process information container
     */
    public static class ProcessInfo {
        public final String processName;
        /**
         * True for entries found through the running-services list.
         */
        public final boolean isService;
        public final int pid;

        public ProcessInfo(int pid, String name, boolean isService) {
            this.pid = pid;
            this.processName = name;
            this.isService = isService;
        }
    }

}
