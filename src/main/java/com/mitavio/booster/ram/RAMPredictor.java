package com.mitavio.booster.ram;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.mitavio.booster.ram.events.ProgressEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * RAM Predictor
 *
 * Estimate RAM gain after cleaning.
 *
 */
class RAMPredictor {

    /**
     * Evaluate predicted recoverable memory
     *
     * @param context the application context
     * @return an estimate of recoverable memory
     */
    public static long calcRecoverableMemory(final Context context) {
        // Posts a ProgressEvent carrying the running total after each process, on the caller's
        // thread.
        long recoverableMemory = 0;
        List<CleanablePackageNames.RunningApp> cleanableRunningApps = CleanablePackageNames.getCleanableRunningApps(context);
        for(CleanablePackageNames.RunningApp runningApp : cleanableRunningApps) {
            recoverableMemory += calcRestoredMemory(context, runningApp);
            EventBus.getDefault().post(new ProgressEvent(recoverableMemory));
        }

        return recoverableMemory;
    }

    /**
     * Estimate Memory gain for the specified process
     *
     * @param context the application context
     * @param runningApp the process to estimate
     * @return memory gain in bytes
     */
    private static long calcRestoredMemory(Context context, CleanablePackageNames.RunningApp runningApp) {
        // Use Android Process Memory manager to read memory informations
        int[] PIDs = new int[1];
        PIDs[0] = runningApp.pid;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // One pid goes in and one MemoryInfo comes out. getTotalPss is in kilobytes, so it is
        // multiplied by 1024 to give bytes.
        Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(PIDs);

        long recoverableMemory;
        if (runningApp.isService) {
            // Services are estimated with a lower gain
            recoverableMemory = (long) (0.1f*(memoryInfo[0].getTotalPss()*1024L));
        } else {
            // Apps count 20% of their PSS and services count 10%. Example: 50,000 kB gives 0.2 *
            // 51,200,000 ≈ 10,240,000 bytes. The product is computed in float, so large values are
            // rounded.
            recoverableMemory = (long) (0.2f*(memoryInfo[0].getTotalPss()*1024L));
        }

        return recoverableMemory;
    }
}
