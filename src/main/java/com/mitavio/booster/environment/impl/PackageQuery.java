/*
 * Wraps PackageManager. Three calls pass straight through, while cacheSize and freeStorage call
 * methods looked up by reflection and turn their observer callback into a blocking result. Each of
 * those two creates a zero-permit semaphore and invokes the method with a binder stub. It then
 * waits on acquire, with no timeout, until the stub's callback releases the permit.
 */
package com.mitavio.booster.environment.impl;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Semaphore;

public class PackageQuery {

    private final PackageManager packageManager;

    public PackageQuery(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }

    public List<ApplicationInfo> getInstalledApplications(int flags) {
        return packageManager.getInstalledApplications(flags);
    }

    public CharSequence getApplicationLabel(ApplicationInfo packageInfo) {
        return packageManager.getApplicationLabel(packageInfo);
    }

    // Calls the hidden PackageManager API through reflection and blocks until the callback arrives.
    public long getPackageCacheSize(String packageName) throws Throwable {
        // The one-element array lets the anonymous observer write the value this method reads
        // after acquire.
        final long[] cacheSize = new long[1];
        final Semaphore semaphore = new Semaphore(0, true);

        // If the method is not found, getMethod throws NoSuchMethodException to the caller before
        // anything is invoked.
        Method method = packageManager.getClass().getMethod("getPackageSizeInfo",
                String.class, IPackageStatsObserver.class);
        IPackageStatsObserver.Stub pssObserver = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
                    throws RemoteException {
                // Internal and, on Honeycomb or later, external cache sizes are summed: 4096 plus
                // 8192 gives 12288. The succeeded flag is not consulted.
                cacheSize[0] = pStats.cacheSize;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    cacheSize[0] += pStats.externalCacheSize;
                }
                semaphore.release();
            }
        };
        method.invoke(packageManager, packageName, pssObserver);
        // If the callback never fires, this waits forever. An exception from invoke propagates
        // before the wait is reached.
        semaphore.acquire();
        return cacheSize[0];
    }

    // Calls the hidden PackageManager API through reflection and blocks until the callback arrives.
    public boolean freeStorage() throws Throwable {
        // Stays null until the callback sets it to true, so the result is true whenever the
        // callback arrives, regardless of succeeded.
        final Boolean[] success = new Boolean[1];
        final Semaphore semaphore = new Semaphore(0, true);

        Method method = packageManager.getClass().getMethod("freeStorageAndNotify",
                long.class, IPackageDataObserver.class);
        // Long.MAX_VALUE is passed as the requested size.
        method.invoke(packageManager, Long.MAX_VALUE, new IPackageDataObserver.Stub() {
            @Override
            public void onRemoveCompleted(String packageName, boolean succeeded)
                    throws RemoteException {
                success[0] = true;
                semaphore.release();
            }
        });
        semaphore.acquire();
        return success[0];
    }
}
