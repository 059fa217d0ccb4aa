package com.mitavio.booster.ram;

import android.app.ActivityManager;
import android.content.Context;

import com.mitavio.booster.ram.events.CleanResult;
import com.mitavio.booster.utils.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * RAM Cleaner
 *
 */
public class RAMCleaner {

    /**
     * Kills cleanable processes on a new thread and posts a CleanResult afterwards. Free memory is
     * sampled before and after the kills.
     */
    public static void doProcess(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Free RAM size before cleaning
                long checkPoint1 = DeviceInfo.getFreeMemory(context);

                // Kill running app and services
                List<CleanablePackageNames.RunningApp> cleanableRunningApps = CleanablePackageNames.getCleanableRunningApps(context);
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                int killedApps = 0;
                int killedServices = 0;
                for(CleanablePackageNames.RunningApp runningApp : cleanableRunningApps) {
                    // Killed by name rather than pid. The counters record requests made, not
                    // confirmed kills.
                    am.killBackgroundProcesses(runningApp.packageName);
                    if (runningApp.isService) {
                        killedServices++;
                    } else {
                        killedApps++;
                    }
                }

                // Free RAM size after cleaning
                long checkPoint2 = DeviceInfo.getFreeMemory(context);

                // Memory recovered by cleaning
                long recovered = Math.max(0, checkPoint2 - checkPoint1);

                // The recovered amount is never negative, so a drop in free memory is reported as
                // zero. The event is not sticky, so only subscribers
                // registered at this moment get it.
                EventBus.getDefault().post(new CleanResult(recovered, killedApps, killedServices));
            }
        });
        thread.start();
    }
}
