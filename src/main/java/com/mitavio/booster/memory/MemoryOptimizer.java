package com.mitavio.booster.memory;

import android.content.Context;

import com.mitavio.booster.metrics.sample.SampleRecord;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.lordavio.util.app.DeviceUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Utility to compute memory usage and notify listeners.
 */
public class MemoryOptimizer {

    /**
     * These fields are static and shared, so a single worker runs every update in submission
     * order.
     */
    private static BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS,
            taskQueue);

    /**
     * Obtains the global memory usage and updates the {@link com.mitavio.booster.monitor.StickyNotificationService}
     * and posts a {@link com.mitavio.booster.metrics.sample.SampleRecord}.
     */
    public static float computeFreeMemoryPercent(Context context) {
        long totalMemoryB = DeviceUtils.getTotalMemoryBytes();
        long freeMemoryB = DeviceUtils.getAvailableMemoryBytes(context);
        long minionsUsedB = ProcessMemoryUsage.getTotalMemoryUsage(context);

        // For example, free 300 and used 100 give 0.75, then 25, reported as 75. Free 900 and used
        // 100 give 10, reported as 100.
        float userUsage = freeMemoryB / (float) (freeMemoryB + minionsUsedB);
        float freePercentage = 100 * (1 - userUsage);
        // values of 20 or less are reported as 100
        if (freePercentage > 20) {
            freePercentage = 100 - freePercentage;
        } else {
            freePercentage = 100;
        }
        // lower bound of 5
        if (freePercentage < 5) {
            // For example, free 10 and used 990 give 99, then 1, raised to 5. Results always stay
            // between 5 and 100.
            freePercentage = 5;
        }

        StickyNotificationService.sendMemory(context, freePercentage, minionsUsedB, freeMemoryB,
                totalMemoryB);
        de.greenrobot.event.EventBus.getDefault().postSticky(new SampleRecord(totalMemoryB, freeMemoryB, minionsUsedB, freePercentage));

        return freePercentage;
    }

    /**
     * Asynchronous memory usage updater. Will exit early if already scheduled.
     *
     * @param context
     */
    public static void scheduleUpdate(final Context context) {
        // The queue holds only waiting tasks, so one update may run while one more waits. Further
        // calls are dropped.
        if (taskQueue.size() <= 0) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    computeFreeMemoryPercent(context);
                }
            };
            executor.execute(task);
        }
    }
}
