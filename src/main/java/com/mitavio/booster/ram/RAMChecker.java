/*
 * Computes a RAM factor from free and estimated recoverable memory, then pushes it to the sticky
 * notification, posts it as a sticky MemoryStatusEvent together with total memory, and logs it as
 * a tracking event. requestFactor does all of this on the calling thread and returns the factor,
 * while requestFactorAsync runs it on a new thread and discards the result.
 */
package com.mitavio.booster.ram;

import android.content.Context;

import com.mitavio.booster.ram.events.MemoryStatusEvent;
import com.mitavio.booster.services.StickyNotificationService;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.utils.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * RAM Checker
 *
 */
public class RAMChecker {

    /**
     * The gain percentage above which the factor is lowered
     */
    private static final float RAM_THRESHOLD = 20;

    /**
     * Evaluates the current RAM factor
     *
     * @param context the application context
     * @return the RAM factor
     */
    public static float requestFactor(final Context context) {
        long totalMemory = DeviceInfo.getTotalMemory();
        long freeMemory = DeviceInfo.getFreeMemory(context);
        long recoverableMemory = RAMPredictor.calcRecoverableMemory(context);

        // Gives the recoverable share of post-clean free memory, e.g. free 300 and recoverable 100
        // give 100*(1-300/400)=25, and if both are 0 the result is NaN, which fails the threshold
        // test and yields 100.
        float percentageGain = 100 * (1 - ((float) freeMemory/(freeMemory + recoverableMemory)));

        // A gain of 20 or less keeps the full factor of 100, and above that the factor is 100
        // minus the gain, so 25 gives 75.
        float factor = percentageGain > RAM_THRESHOLD ? 100 - percentageGain : 100;

        // Keep the factor at 5 or above
        factor = factor < 5 ? 5 : factor;

        StickyNotificationService.startActionUpdateMemory(context, factor);

        // A sticky post lets a subscriber that registers later still receive the latest status.
        EventBus.getDefault().postSticky(new MemoryStatusEvent(
                totalMemory,
                freeMemory,
                recoverableMemory,
                factor));

        HashMap<String, String> params = new HashMap<String, String>();
        // Adding 0.5 before the int cast rounds the positive factor to the nearest whole number,
        // e.g. 74.6 becomes 75.
        params.put("percentage", String.valueOf((int)(factor+0.5f)));
        TrackerManager.trackEvent(context, "localytics", "memory_status", params);

        return factor;
    }

    /**
     * Each call starts a new thread, and results reach callers only through the notification
     * update and the posted events.
     */
    public static void requestFactorAsync(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                RAMChecker.requestFactor(context);
            }
        });
        thread.start();
    }
}
