package com.mitavio.booster.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.db.AppUsageRepository;
import com.mitavio.booster.storage.db.RealmAppUsageRepository;
import com.mitavio.booster.util.ForegroundAppFinder;

/**
 * Records when each app was last used: every fifteen minutes the apps visible in the foreground
 * are stored with the current time in the app usage table, which the app lists read back.
 */
public class UsageTrackService extends IntentService {

    private static final String ACTION_SCHEDULE_CHECK = "com.mitavio.booster.services.action.SCHEDULE_USAGE_CHECK";
    private static final String ACTION_TRACK_USAGE = "com.mitavio.booster.services.action.TRACK_USAGE";

    public UsageTrackService() {
        super("UsageTrackService");
    }

    /**
     * Sets the repeating alarm that samples the foreground apps. Setting it again replaces the
     * earlier one.
     */
    public static void startScheduleCheck(Context context) {
        Intent intent = new Intent(context, UsageTrackService.class);
        intent.setAction(ACTION_SCHEDULE_CHECK);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_SCHEDULE_CHECK:
                scheduleCheck();
                break;
            case ACTION_TRACK_USAGE:
                trackUsage();
                break;
        }
    }

    private void scheduleCheck() {
        Intent trackIntent = new Intent(this, UsageTrackService.class);
        trackIntent.setAction(ACTION_TRACK_USAGE);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, trackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                    AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
        }
    }

    private void trackUsage() {
        AppUsageRepository repository = new RealmAppUsageRepository(
                ((MainApplication) getApplication()).getAppComponent().getRealm());
        long now = System.currentTimeMillis();
        for (ApplicationInfo app : new ForegroundAppFinder(this)
                .setExcludeSystemApps(true)
                .setVisibleOnly(true)
                .getForegroundApps()) {
            // this app's own use is not what the lists are after
            if (!app.packageName.equals(getPackageName())) {
                repository.addOrUpdate(app.packageName, now);
            }
        }
    }
}
