/*
 * Sums the cache sizes the platform reports for installed packages. getCacheSize walks the
 * installed applications and calls getPackageSizeInfo by reflection for each one. A one-permit
 * semaphore is taken before each call and released in the stats observer, so only one request is
 * outstanding and a final acquire waits for the last callback. Results land in mCacheByPackage,
 * and only sizes above RESIDUAL_SIZE count towards the total. With progress tracking on, each call
 * posts the fraction done with the app title, and each callback above the residual posts that
 * package's size.
 */
package com.mitavio.booster.performance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.RemoteException;

import com.mitavio.booster.performance.events.CheckCacheSizeEvent;
import com.mitavio.booster.performance.events.CheckProgressEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Calculates sum of cache sizes of all applications on device
 */
class CacheSizeCalculator {

    private final Context mContext;
    /**
     * Written from the observer callback, keyed by package name, so a repeated name overwrites the
     * earlier entry. The map is never cleared, so a second getCacheSize on the same instance also
     * sums results kept from the first.
     */
    private final HashMap<String, Long> mCacheByPackage = new HashMap<>();
    private boolean mTrackProgress = true;

    // an empty cache still reports a small residual size (i.e. 4096 or 8192 or 12288)
    private static final long RESIDUAL_SIZE = 4096 * 3;

    /**
     * @param context To get access to the PackageManager
     * @param trackProgress if enabled, it send event about current progress which can be caught later
     */
    public CacheSizeCalculator(Context context, boolean trackProgress) {
        mContext = context;
        mTrackProgress = trackProgress;
    }

    public long getCacheSize() {

        // One fair permit gates the loop. For example, with three apps there are four acquires and
        // three releases: each acquire after the first waits for the previous package's callback,
        // and the fourth waits for the last one.
        final Semaphore semaphore = new Semaphore(1, true);

        PackageManager pm = mContext.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);

        final IPackageStatsObserver statsObserver = new IPackageStatsObserver.Stub() {
            @Override
            public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
                    throws RemoteException {
                mCacheByPackage.put(pStats.packageName, pStats.cacheSize);
                if (mTrackProgress) {
                    if (pStats.cacheSize > RESIDUAL_SIZE) {
                        EventBus.getDefault().post(new CheckCacheSizeEvent(pStats.packageName, pStats.cacheSize));
                    }
                }
                semaphore.release();
            }
        };

        try {
            Method getPackageSizeInfo = pm.getClass().getMethod(
                    "getPackageSizeInfo", String.class, IPackageStatsObserver.class);

            if (getPackageSizeInfo != null && !apps.isEmpty()) {

                // Held as a float so that (idx+1)/appCounter is a fraction: the 3rd of 40 apps
                // gives 0.075 rather than integer 0.
                float appCounter = apps.size();

                for (int idx = 0; idx < apps.size(); idx++) {
                    ApplicationInfo app = apps.get(idx);
                    semaphore.acquire();
                    getPackageSizeInfo.invoke(pm, app.packageName, statsObserver);
                    // send package/app title to update user about scan status
                    if (mTrackProgress) {
                        EventBus.getDefault().post(new CheckProgressEvent( (idx+1) / appCounter, getApplicationTitle(pm, app)));
                    }
                }
                // make sure we obtained all results
                semaphore.acquire();
            }

        } catch (NoSuchMethodException |
                 InvocationTargetException |
                 IllegalAccessException |
                 InterruptedException e) {
            // A failure ends the scan early, but the sum below still uses whatever results arrived
            // before it.
            e.printStackTrace();
        }

        long cacheSize = 0L;
        Collection<Long> sizes = mCacheByPackage.values();
        for(Long curSize : sizes) {
            // Example: sizes 8192, 50000 and 12288 give 50000, because values at or below 12288
            // count as empty.
            if (curSize > RESIDUAL_SIZE) {
                cacheSize += curSize;
            }
        }
        return cacheSize;
    }

    /**
     * Falls back to the package name when the label is null or the lookup throws.
     */
    private String getApplicationTitle(PackageManager pm, ApplicationInfo appInfo) {
        String result;
        // set name of the application
        try {
            CharSequence title = pm.getApplicationLabel(appInfo);
            if (title != null) {
                result = title.toString();
            } else {
                result = appInfo.packageName;
            }
        }  catch (Exception e) {
            result = appInfo.packageName;
        }
        return result;
    }
}
