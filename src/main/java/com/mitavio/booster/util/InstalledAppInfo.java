/*
 * Gathers details about one installed package: its launcher label and icon, its storage sizes, and
 * the permissions it requests grouped by permission group. load() resolves the package's launch
 * intent, then runs computeSizes, which waits on a semaphore for the hidden size callback. It then
 * runs loadPermissionGroups, which files permission labels under each group's label and icon. Any
 * exception during loading makes load() return null.
 */
package com.mitavio.booster.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.mitavio.booster.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class InstalledAppInfo {
    private String packageName;
    private CharSequence label;
    private Drawable icon;
    /**
     * Sizes are in bytes as reported by PackageStats. They stay 0 when the size lookup fails.
     */
    private long totalSize;
    private long internalSize;
    private long externalSize;
    private long codeSize;
    private long dataSize;
    private long cacheSize;
    private long mediaSize;

    /**
     * Stays null when the package requests no permission that resolves to a known group. It is
     * never set to an empty array.
     */
    private AppEntry[] permissionGroups;

    public static InstalledAppInfo load(Context context, String packageName) {
        // A null context or package name skips every lookup and returns null.
        PackageManager pm = context != null ? context.getPackageManager() : null;
        InstalledAppInfo appInfo = null;

        if (pm != null && packageName != null) {
            try {
                // A package with no launcher activity gives a null intent, and the resolve step
                // then throws. The catch below turns that into a null result.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                appInfo = new InstalledAppInfo();
                appInfo.packageName = packageName;
                appInfo.label = info.loadLabel(pm);
                appInfo.icon = info.loadIcon(pm);

                appInfo.computeSizes(pm);
                appInfo.loadPermissionGroups(context, pm);

            } catch (Exception e) {
                // Any failure, including one thrown from computeSizes or loadPermissionGroups,
                // discards the partly filled instance instead of returning it.
                appInfo = null;
            }
        }

        return appInfo;
    }

    /**
     * This helper and the two below return null for an unknown name instead of throwing, and every
     * caller checks for null.
     */
    private static PackageInfo getPackageInfo(final PackageManager packageManager, final String packageName) {
        PackageInfo info = null;
        try {
            // GET_PERMISSIONS is the flag that fills requestedPermissions, which
            // loadPermissionGroups reads.
            info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    private static PermissionInfo getPermissionInfo(final PackageManager packageManager, final String permissionName) {
        PermissionInfo info = null;
        try {
            info = packageManager.getPermissionInfo(permissionName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    private static PermissionGroupInfo getPermissionGroupInfo(final PackageManager packageManager, final String permissionGroup) {
        PermissionGroupInfo info = null;
        try {
            info = packageManager.getPermissionGroupInfo(permissionGroup, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info;
    }

    public String getPackageName() {
        return packageName;
    }

    public CharSequence getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getInternalSize() {
        return internalSize;
    }

    public long getExternalSize() {
        return externalSize;
    }

    public long getCodeSize() {
        return codeSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public long getMediaSize() {
        return mediaSize;
    }

    public AppEntry[] getPermissionGroups() {
        return permissionGroups;
    }

    private void computeSizes(PackageManager pm) {
        // Holds one permit, created fresh for each call. If the callback never runs, the second
        // acquire below waits until the thread is interrupted.
        final Semaphore blocker = new Semaphore(1, true);

        IPackageStatsObserver.Stub observer = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                // Internal figures come first. With code 10, data 20 and cache 5, total and
                // internal both start at 35.
                totalSize = pStats.codeSize + pStats.dataSize + pStats.cacheSize;
                codeSize = pStats.codeSize;
                dataSize = pStats.dataSize;
                cacheSize = pStats.cacheSize;
                mediaSize = 0;
                internalSize = pStats.codeSize + pStats.dataSize + pStats.cacheSize;
                externalSize = 0;
                // External parts are added next. With external data 4, cache 1, media 2 and obb 3,
                // total becomes 45, data 24, cache 6, media 5 and external 10.
                totalSize += pStats.externalDataSize + pStats.externalCacheSize + pStats.externalMediaSize + pStats.externalObbSize;
                dataSize += pStats.externalDataSize;
                cacheSize += pStats.externalCacheSize;
                mediaSize += pStats.externalMediaSize + pStats.externalObbSize;
                externalSize += pStats.externalDataSize + pStats.externalCacheSize + pStats.externalMediaSize + pStats.externalObbSize;
                // External code is added to total and code only, never to external. An external
                // code of 6 makes total 51 and code 16, while external stays 10.
                totalSize += pStats.externalCodeSize;
                codeSize += pStats.externalCodeSize;
                // Released only after every field is written, so the thread waiting in
                // computeSizes reads the finished values.
                blocker.release();
            }
        };

        // getPackageSizeInfo is hidden, so it is called by reflection; the second acquire waits for the callback
        try {
            // If the method is absent, getMethod throws before any acquire, so nothing blocks and
            // every size stays 0.
            final Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            blocker.acquire();
            // If invoke throws, the second acquire is skipped and computeSizes returns at once.
            method.invoke(pm, packageName, observer);
            blocker.acquire();
        } catch (NoSuchMethodException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        } catch (InterruptedException e) {
        }
    }

    /**
     * Reads the requested permissions, groups their labels by permission group name, and turns
     * each resolvable group into one AppEntry.
     */
    private void loadPermissionGroups(Context context, PackageManager packageManager) {
        final PackageInfo packageInfo = getPackageInfo(packageManager, packageName);
        if (packageInfo != null && packageInfo.requestedPermissions != null) {
            final android.support.v4.util.ArrayMap<String, ArrayList<CharSequence>> permissions = new android.support.v4.util.ArrayMap<String, ArrayList<CharSequence>>();
            for (final String permission : packageInfo.requestedPermissions) {
                final PermissionInfo permissionInfo = getPermissionInfo(packageManager, permission);
                // Permissions that cannot be resolved, or that belong to no group, are dropped.
                if (permissionInfo != null && permissionInfo.group != null) {
                    ArrayList<CharSequence> group;
                    // Labels are collected per group name in request order. A group seen again
                    // appends to its existing list.
                    if (!permissions.containsKey(permissionInfo.group)) {
                        group = new ArrayList<CharSequence>();
                        permissions.put(permissionInfo.group, group);
                    } else {
                        group = permissions.get(permissionInfo.group);
                    }
                    group.add(permissionInfo.loadLabel(packageManager));
                }
            }
            final Iterator<Map.Entry<String, ArrayList<CharSequence>>> i = permissions.entrySet().iterator();
            final ArrayList<AppEntry> entries = new ArrayList<AppEntry>();
            while (i.hasNext()) {
                final Map.Entry<String, ArrayList<CharSequence>> entry = i.next();
                // A group name that PackageManager cannot resolve is dropped along with all its
                // collected labels.
                final PermissionGroupInfo permissionGroupInfo = getPermissionGroupInfo(packageManager, entry.getKey());
                if (permissionGroupInfo != null) {
                    final ArrayList<CharSequence> permissionList = entry.getValue();
                    // A group with icon resource id 0 gets the app's own bullet drawable. Any
                    // other group loads its icon from PackageManager.
                    entries.add(AppEntry.of(
                            permissionGroupInfo.icon == 0 ? context.getResources().getDrawable(R.drawable.app_info_permission_bullet)
                                    : permissionGroupInfo.loadIcon(packageManager),
                            permissionGroupInfo.loadLabel(packageManager),
                            permissionList.toArray(new CharSequence[permissionList.size()])));
                }
            }
            // With no surviving group, permissionGroups keeps its current value, which is null on
            // an instance from load().
            if (!entries.isEmpty()) {
                permissionGroups = entries.toArray(new AppEntry[entries.size()]);
            }
        }
    }
}
