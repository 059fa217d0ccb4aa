/*
 * Lists the user apps that are running by asking the ActivityManager for app processes and then
 * for running services, dropping names that match the system patterns and names already found.
 * Process entries take the name of their first launchable package and are marked as non-services;
 * service entries take their process name and are marked as services. The queries run when
 * getRunningApps is called, and the result is emitted as one list.
 */
package com.mitavio.booster.core.memory.internal.source;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mitavio.booster.core.memory.internal.model.RunningApp;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class RunningAppsProvider implements RunningAppsSource {


    /**
     * Each pattern is anchored and tested with matches(), so a name counts as system only if it
     * begins with one of these prefixes; for example "android.os" is dropped while
     * "com.example.notes" is kept.
     */
    private static final Pattern[] SYSTEM_PACKAGE_PATTERNS = { Pattern.compile("^android\\..*$"), Pattern.compile("^com\\.android\\..*$"),
            Pattern.compile("^com\\.google\\.android\\..*$"), Pattern.compile("^com\\.google\\.process\\..*$"), Pattern.compile("^com\\.innotools\\..*$"),
            Pattern.compile("^com\\.ciwili\\..*$"), Pattern.compile("^system.*$") };

    private final Context context;

    public RunningAppsProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns the first package in the process's list that has a launch intent, or null when the
     * list is null or none of its packages is launchable; such processes are skipped.
     */
    private static String findLaunchablePackage(PackageManager manager, RunningAppProcessInfo info) {
        if (info.pkgList != null) {
            for (String packageName : info.pkgList) {
                if (manager.getLaunchIntentForPackage(packageName) != null) {
                    return packageName;
                }
            }
        }
        return null;
    }

    // A name is a user app when it matches none of the system patterns
    private static boolean isUserApp(String packageName) {
        // Every pattern is tried even after a match; only whether any pattern matched decides the
        // result.
        boolean matched = false;
        for (Pattern pattern : SYSTEM_PACKAGE_PATTERNS) {
            matched |= pattern.matcher(packageName).matches();
        }

        return !matched;
    }

    @Override
    public Observable<List<RunningApp>> getRunningApps() {
        PackageManager packageManager = context.getPackageManager();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        // At most 100 running services are requested.
        List<RunningServiceInfo> serviceInfoList = activityManager.getRunningServices(100);

        List<RunningApp> foundApps = new ArrayList<>();
        Set<String> foundNames = new HashSet<>();

        if (processInfoList != null) {
            for (RunningAppProcessInfo processInfo : processInfoList) {
                String packageName = findLaunchablePackage(packageManager, processInfo);
                if (packageName != null && !foundNames.contains(packageName) && isUserApp(packageName)) {
                    foundNames.add(packageName);
                    foundApps.add(RunningApp.builder().setPid(processInfo.pid).setPackageName(packageName).setService(false).build());
                }
            }
        }

        // Services come second, so a name already taken from the process pass is not added again
        // as a service.
        if (serviceInfoList != null) {
            for (RunningServiceInfo serviceInfo : serviceInfoList) {
                if (serviceInfo.process != null && !foundNames.contains(serviceInfo.process) && isUserApp(serviceInfo.process)) {
                    foundNames.add(serviceInfo.process);
                    foundApps.add(RunningApp.builder().setPid(serviceInfo.pid).setPackageName(serviceInfo.process).setService(true).build());
                }
            }
        }

        return Observable.<List<RunningApp>>just(foundApps);
    }
}
