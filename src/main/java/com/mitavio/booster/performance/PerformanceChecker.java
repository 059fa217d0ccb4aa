package com.mitavio.booster.performance;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.performance.events.CheckResultEvent;
import com.mitavio.booster.performance.events.CheckStartEvent;
import com.mitavio.booster.services.StickyNotificationService;
import com.mitavio.booster.tracking.TrackerManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class PerformanceChecker {

    /**
     * Static, so a failed check reposts the cache size of the last successful one.
     */
    private static long mTotalSize;
    private static long mFreeSize;
    private static long mCacheSize;

    /**
     * Runs on a new thread because the stats scan blocks; the result arrives as a sticky
     * CheckResultEvent.
     */
    public static void requestFactor(final Context context, final boolean trackProgress, final boolean userAction) {
        new Thread(new Runnable() {
            public void run() {
                calcFactor(context, trackProgress, userAction);
            }
        }).start();
    }

    /**
     * Returns 0 when stats or history are missing, but still posts the result and the analytics
     * event.
     */
    public static float calcFactor(final Context context, boolean trackProgress, final boolean userAction) {
        float factor = 0;
        if (trackProgress)
            EventBus.getDefault().post(new CheckStartEvent());
        Bundle resultData = InternalMemoryStats.obtainStats(context, trackProgress);
        if (resultData != null) {
            MainApplication mainApp = MainApplication_.getInstance();
            IPerformanceHistory performanceHistory = (mainApp != null) ? mainApp.getPerformanceHistory() : null;
            if (performanceHistory != null) {
                mTotalSize = resultData.getLong("total_space");
                mFreeSize = resultData.getLong("free_space");
                mCacheSize = resultData.getLong("cache_space");
                factor = calcPerformanceFactor();
                // store the calculated values to the history
                performanceHistory.storePerformanceValue(factor, mCacheSize);
                // update sticky notification with current performance percentage
                StickyNotificationService.startActionUpdatePerformance(context, factor);
            }
        }

        // notify view and others on EventBus about result
        EventBus.getDefault().postSticky(new CheckResultEvent(factor, mCacheSize, userAction));

        // report to analytics how much mobile's performance dropped
        HashMap<String,String> params = new HashMap<>();
        // Rounds half up, e.g. 72.6 gives 73.
        params.put("percentage", String.valueOf((int)(factor+0.5F)));
        TrackerManager.trackEvent(context, "localytics", "cache_status", params);

        return factor;
    }

    /**
     * Calculate % of user's mobile performance
     * @return %
     */
    private static float calcPerformanceFactor()
    {
        float result = 0;

        double f;
        double residual;
        double boostNecessity;

        f = mTotalSize / (1024.0 * 1024); // total memory size in MB is used as exponent

        // user should always have some free memory for running the apps
        // if used too much, it is needed to free some memory
        residual = ((double)mCacheSize / (mTotalSize - mFreeSize));
        // Residual is the share of used space held by cache. E.g. 16384 MB total, 12288 MB used,
        // 12 MB cache: residual about 0.001, cos term about 1 - 1.2e-6, raised to 16384 about
        // 0.98, so 98, shown as 100.
        boostNecessity = (100 * Math.pow(Math.cos((Math.PI * residual) / 2), f));
        // When no space is used the division yields NaN or Infinity, the result is NaN, and
        // neither clamp below changes it.
        result = (float) boostNecessity;

        // user's device can't be a rocket
        if (result > 95) result = 100;
        // cache size will almost never be that big
        if (result < 5) result = 5;
        return result;
    }

}
