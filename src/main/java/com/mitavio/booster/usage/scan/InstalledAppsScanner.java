/*
 * Builds usage records for installed third-party apps. getUsageApps lists the installed
 * applications, skips this app and system apps, loads a UsageAppInfo for each remaining app
 * through loadUsageAppInfo, and reports progress to an optional listener. Records are keyed by
 * package name, so if a package repeats, the last record wins.
 */
package com.mitavio.booster.usage.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.mitavio.booster.junk.scan.ScanListener;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.unused.UsageAppInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstalledAppsScanner {

    private final Context context;

    public InstalledAppsScanner(Context context) {
        this.context = context;
    }

    public UsageAppInfo loadUsageAppInfo(String packageName) {
        // Casts the application context to MainApplication, so any other application class throws
        // ClassCastException.
        return UsageAppInfo.forPackage((MainApplication) context.getApplicationContext(), packageName);
    }

    public Collection<UsageAppInfo> getUsageApps(ScanListener scanListener) {
        Map<String, UsageAppInfo> result = new HashMap<>();
        List<ApplicationInfo> applications = context.getPackageManager().getInstalledApplications(0);

        String packageName = context.getPackageName();

        for (int i = 0, size = applications.size(); i < size; i++) {
            final ApplicationInfo applicationInfo = applications.get(i);
            if (applicationInfo.packageName.equals(packageName)) continue;
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;

            UsageAppInfo app = loadUsageAppInfo(applicationInfo.packageName);

            // A null record is dropped and sends no progress event.
            if (app != null) {
                String key = app.getPackageName();
                result.put(key, app);

                if (scanListener != null) {
                    Bundle bundle = new Bundle();
                    // Progress counts over the full list, skipped apps included, so it stays below
                    // 1; for example, i=3 of 10 gives 0.3.
                    bundle.putFloat("percentage", (float) i / (float) size);
                    bundle.putString("display_message", key);
                    scanListener.accept(bundle);
                }
            }
        }
        // Returns the map's values view, whose order follows HashMap and not the install list.
        return result.values();
    }
}
