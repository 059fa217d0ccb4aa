/*
 * Describes one installed package for display. forPackage gathers its ApplicationInfo and
 * PackageInfo from the PackageManager, its last-usage time from a Realm repository and its storage
 * sizes from a reflective stats query, then builds an AutoValue_UsageAppInfo. When the package is
 * not installed it returns null and skips the size query. Concrete subclasses supply the getters,
 * and this class adds a lazily cached label, the package name and a compact toString.
 */
package com.mitavio.booster.unused;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Parcelable;
import android.os.RemoteException;

import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.db.DBAppUsage;
import com.mitavio.booster.storage.db.RealmAppUsageRepository;

import io.realm.RealmConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public abstract class UsageAppInfo implements Parcelable {

  private static UsageAppInfo create(ApplicationInfo applicationInfo, Date installDate, Date lastUsage, long totalSize, long internalSize, long externalSize, long codeSize, long dataSize, long cacheSize, long mediaSize, String versionName, boolean systemApp) {
    return new AutoValue_UsageAppInfo(applicationInfo, installDate, lastUsage, totalSize, internalSize, externalSize, codeSize, dataSize, cacheSize, mediaSize, versionName, systemApp);
  }

    public static UsageAppInfo forPackage(MainApplication application, String packageName) {
        Context context = application.getApplicationContext();
        ApplicationInfo appInfo = findApplicationInfo(context, packageName);
        // Usage is looked up even when the package turns out to be missing; a package with no
        // record gets a null lastUsage.
        DBAppUsage appUsage = findUsage(application, packageName);
        UsageAppInfo usageAppInfo = null;
        if (appInfo != null) {
            // The array is ordered total, code, data, cache, media, internal, external, which is
            // why the indices below are passed out of sequence to match create's parameter order.
            long packageSizes[] = queryPackageSizes(context, packageName);
            usageAppInfo = create(appInfo,
                    readInstallDate(context, packageName),
                    ((appUsage != null) ? new Date(appUsage.getLastUsage()) : null),
                    packageSizes[0],
                    packageSizes[5],
                    packageSizes[6],
                    packageSizes[1],
                    packageSizes[2],
                    packageSizes[3],
                    packageSizes[4],
                    readVersionName(context, packageName),
                    (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        }
        return usageAppInfo;
    }

    private static ApplicationInfo findApplicationInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Stays null when there is no PackageManager or the package name is not found.
        ApplicationInfo appInfo = null;
        if (packageManager != null) {
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                //no app installed
            }
        }
        return appInfo;
    }

    private static DBAppUsage findUsage(MainApplication application, String packageName) {
        RealmConfiguration realm = application.getAppComponent().getRealm();
        return new RealmAppUsageRepository(realm).find(packageName);
    }

    private static Date readInstallDate(Context context, String packageName) {
        // firstInstallTime is in milliseconds since the epoch, which is what Date takes; an
        // unknown package prints the stack trace and yields null.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return new Date(packageInfo.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocks the caller until the stats callback runs, for at most two seconds: a callback
     * delivered on the caller's own (main) looper cannot run while it waits, and the sizes then
     * stay zero. Index 0 is the total, and 5 and 6 split
     * internal from external. External code counts toward the total and code, but not toward
     * external. For example, with code 10, data 20, cache 5 and external data 3, cache 1, media 4,
     * obb 2 and code 6, the result is total 51, code 16, data 23, cache 6, media 6, internal 35
     * and external 10.
     */
    private static long[] queryPackageSizes(Context context, String packageName) {
        final long[] result = new long[7];
        // Fair semaphore with one permit: the caller takes it before the invocation, so only the
        // callback's release lets the timed tryAcquire succeed.
        final Semaphore permit = new Semaphore(1, true);

        final PackageManager packageManager = context.getPackageManager();
        IPackageStatsObserver.Stub aidlCallback = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
                result[0] = stats.codeSize + stats.dataSize + stats.cacheSize;
                result[1] = stats.codeSize;
                result[2] = stats.dataSize;
                result[3] = stats.cacheSize;
                // Media and external start at 0 because only the external media, obb, data and
                // cache amounts below feed them.
                result[4] = 0;
                result[5] = stats.codeSize + stats.dataSize + stats.cacheSize;
                result[6] = 0;

                // Sum up external
                result[0] += stats.externalDataSize + stats.externalCacheSize + stats.externalMediaSize + stats.externalObbSize;
                result[2] += stats.externalDataSize;
                result[3] += stats.externalCacheSize;
                result[4] += stats.externalMediaSize + stats.externalObbSize;
                result[6] += stats.externalDataSize + stats.externalCacheSize + stats.externalMediaSize + stats.externalObbSize;

                // Add external code to the total and to the code size
                result[0] += stats.externalCodeSize;
                result[1] += stats.externalCodeSize;

                permit.release();
            }
        };

        try {
            // Looked up by reflection on the runtime PackageManager class; if the method is absent
            // or the call fails, the exception is swallowed and every size stays 0.
            Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            permit.acquire();
            method.invoke(packageManager, packageName, aidlCallback);
            // The result of tryAcquire is not checked, so after a timeout the array is returned as
            // it stands, all zeros if the callback has not run.
            permit.tryAcquire(2, TimeUnit.SECONDS);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | InterruptedException e) {
            //no method getPackageSizeInfo
        }
        return result;
    }

    private static String readVersionName(Context context, String packageName) {
        // An unknown package returns this initial value, while a found package with no versionName
        // gets the platform's unknownName string.
        String version = "";

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pi = packageManager.getPackageInfo(packageName, 0);
            version = (pi.versionName != null) ? pi.versionName : context.getString(android.R.string.unknownName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

  public abstract ApplicationInfo getApplicationInfo();

  public abstract Date getInstallDate();

  public abstract Date getLastUsage();

  public abstract long getTotalSize();

  public abstract long getInternalSize();

  public abstract long getExternalSize();

  public abstract long getCodeSize();

  public abstract long getDataSize();

  public abstract long getCacheSize();

  public abstract long getMediaSize();

  public abstract String getVersionName();

  public abstract boolean isSystemApp();

    /**
     * Filled on the first getAppLabel call; it takes no part in equals, hashCode or the parcel, so
     * a copy restored from a parcel starts without it.
     */
    private String appLabel;

    public String getAppLabel(Context context) {
        // Only the first context passed is used; later calls return the cached label whatever
        // context they pass.
        if (appLabel == null) {
            PackageManager packageManager = context.getPackageManager();
            appLabel = String.valueOf(packageManager.getApplicationLabel(getApplicationInfo()));
        }
        return appLabel;
    }

    public String getPackageName() {
        return getApplicationInfo().packageName;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("UsageAppInfo{");
        // The identity hash tells apart instances that are equal; null dates and a zero total size
        // are left out of the string.
        b.append(Integer.toHexString(System.identityHashCode(this)));
        b.append(" ");
        b.append(getApplicationInfo().packageName);
        if (getInstallDate() != null) {
            b.append(" installDate=");
            b.append(getInstallDate().toString());
        }
        if (getLastUsage() != null) {
            b.append(" lastUsage=");
            b.append(getLastUsage().toString());
        }
        if (getTotalSize() != 0) {
            b.append(" totalSize=");
            b.append(getTotalSize());
        }
        b.append("}");
        return b.toString();
    }

}
