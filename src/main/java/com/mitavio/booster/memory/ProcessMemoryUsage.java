package com.mitavio.booster.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.mitavio.booster.memory.RunningProcesses.ProcessInfo;
import com.mitavio.booster.metrics.sample.TimeMarker;

import java.util.List;

class ProcessMemoryUsage {

    /**
     * Obtains total memory usage by adding all running process usage.
     *
     * @param context
     * @return total process memory in bytes
     */
    public static long getTotalMemoryUsage(Context context) {
        long totalUsage = 0;

        List<ProcessInfo> processes = RunningProcesses.getRunningProcesses(context);

        for (ProcessInfo process : processes) {
            totalUsage += getProcessMemoryUsage(context, process);
            // A TimeMarker carrying the running total is created after every process, not once at
            // the end.
            de.greenrobot.event.EventBus.getDefault().post(new TimeMarker(totalUsage));
        }

        return totalUsage;
    }

    /**
     * Estimated memory of a process in bytes: 10% of its PSS for services, 20% otherwise.
     */
    private static long getProcessMemoryUsage(Context context, ProcessInfo process) {
        // Only one pid is queried, so index 0 is this process.
        int pids[] = {process.pid};
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] memoryInfos =
                activityManager.getProcessMemoryInfo(pids);

        // PSS is in kB: 50,000 kB becomes 51,200,000 bytes, kept as 5,120,000 for a service or
        // 10,240,000 otherwise. The float multiply truncates back to long.
        long bytes = memoryInfos[0].getTotalPss() * 1024L;
        if (process.isService) {
            bytes *= 0.1f;
        } else {
            bytes *= 0.2f;
        }

        return bytes;
    }
}
