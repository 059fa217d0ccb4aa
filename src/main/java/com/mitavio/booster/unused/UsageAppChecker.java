/*
 * Scans the installed applications on a new background thread and reports only through the default
 * EventBus. It posts a StartEvent first, then a ProgressEvent for each package that
 * UsageAppInfo.forPackage resolves, and finally a sticky ResultEvent with the collected list.
 * Callers get no return value and must subscribe to these events; because the result is sticky,
 * subscribers that register later still receive it.
 */
package com.mitavio.booster.unused;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.unused.events.ProgressEvent;
import com.mitavio.booster.unused.events.ResultEvent;
import com.mitavio.booster.unused.events.StartEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UsageAppChecker {

    public static void requestUsageAppInfo(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new StartEvent());
                String currentPackage = context.getPackageName();
                ArrayList<UsageAppInfo> usageAppInfos = new ArrayList<>();
                // Counts every installed app, including skipped ones, so progress reflects the
                // position in the full list.
                int idx = 0;
                List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(0);
                for (ApplicationInfo installedApp : installedApps) {
                    // The app's own package is excluded, and apps for which forPackage returns
                    // null are dropped without a progress event.
                    if (!installedApp.packageName.equals(currentPackage)) {
                        UsageAppInfo usageAppInfo = UsageAppInfo.forPackage((MainApplication) context.getApplicationContext(), installedApp.packageName);
                        if (usageAppInfo != null) {
                            usageAppInfos.add(usageAppInfo);
                            // Dividing by size - 1 lets the last index reach 1.0: with 5 apps,
                            // index 2 reports 0.5.
                            EventBus.getDefault().post(new ProgressEvent((float) idx / (installedApps.size() - 1), usageAppInfo));
                        }
                    }
                    idx++;
                }
                EventBus.getDefault().postSticky(new ResultEvent(usageAppInfos));
            }
        }).start();
    }

}
