/*
 * Handles one intent at a time on IntentService's worker thread. The public start methods and the
 * alarm send actions that onHandleIntent routes to scheduling, the timed check or cancelling the
 * reminder. The check reads the execution mode and the last boost and notification times from
 * AppPreferences. It then either chains ScoreUseCase into JunkScanUseCase or runs ScoreUseCase
 * alone, and hands that observable to CallScheduler. Each path stores its timestamp only when its
 * work ends as planned, and those timestamps pace later checks.
 */
package com.mitavio.booster.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.format.Formatter;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.Lazy;
import rx.Observable;
import rx.functions.Func1;

/**
 * Background checks of the phone's state. An hourly alarm runs the check: in auto-boost mode (0,
 * when unlocked) the junk is scanned and cleaned once per execution rate; otherwise the junk is
 * scanned and, when the score falls below the excellent threshold, a reminder to clean is posted
 * (once per execution rate, or once a day in manual mode 2), if other notifications are enabled.
 */
public class SupportService extends IntentService {

    /**
     * ACTION_CHECK has no public starter; only the alarm's pending intent sends it.
     */
    private static final String ACTION_SCHEDULE_CHECKER = "com.mitavio.booster.services.action.SCHEDULE_CHECKER";
    private static final String ACTION_CHECK = "com.mitavio.booster.services.action.CHECK";
    private static final String ACTION_CANCEL_NOTIFICATIONS = "com.mitavio.booster.services.action.CANCEL_NOTIFICATIONS";

    /**
     * The sticky notification uses 1 and post notifications 4.
     */
    static final int REMINDER_NOTIFICATION_ID = 2;

    /**
     * Set by injection in onCreate; the names follow SupportServiceMembersInjector.
     */
    Lazy<AppPreferences> storageProvider;
    /**
     * Lazy delays building each dependency until a branch calls get(), and later get() calls
     * return that same instance.
     */
    Lazy<ScoreUseCase> performanceRequestProvider;
    Lazy<JunkScanUseCase> memoryProvider;
    Lazy<CallScheduler> analytics;

    public SupportService() {
        super("SupportService");
    }

    @Override
    public void onCreate() {
        // Injection must come before any onHandleIntent reads these fields; IntentService calls
        // onCreate before it delivers the first intent.
        super.onCreate();
        ((MainApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Sets the hourly alarm that runs the check. Setting it again replaces the earlier one.
     */
    public static void startScheduleChecker(Context context) {
        Intent intent = new Intent(context, SupportService.class);
        intent.setAction(ACTION_SCHEDULE_CHECKER);
        context.startService(intent);
    }

    /**
     * Removes the reminder notification, e.g. once the user has opened the app.
     */
    public static void startActionCancelNotifications(Context context) {
        Intent intent = new Intent(context, SupportService.class);
        intent.setAction(ACTION_CANCEL_NOTIFICATIONS);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null action would make the string switch throw, so the method returns early; actions
        // it doesn't know fall through the switch and do nothing.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_SCHEDULE_CHECKER:
                scheduleChecker();
                break;
            case ACTION_CHECK:
                check();
                break;
            case ACTION_CANCEL_NOTIFICATIONS:
                cancelNotifications();
                break;
        }
    }

    private void scheduleChecker() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // ELAPSED_REALTIME does not wake the device, so a check that comes due waits until the
            // device is awake. The first run comes about an hour after scheduling.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR, createCheckIntent());
        }
    }

    private PendingIntent createCheckIntent() {
        Intent checkIntent = new Intent(this, SupportService.class);
        checkIntent.setAction(ACTION_CHECK);
        // Request code 0 and the same action yield a matching PendingIntent on every call, which
        // is why a new schedule replaces the old alarm instead of adding one.
        return PendingIntent.getService(this, 0, checkIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void check() {
        AppPreferences preferences = storageProvider.get();
        int executionMode = preferences.getExecutionMode();
        long now = System.currentTimeMillis();

        // Mode 0 without the unlock falls to the reminder branch. Example: with a rate of 3600000
        // ms and a last boost 3000000 ms ago, nothing runs this time.
        if (executionMode == 0 && FeatureGate.isAutoManagementUnlocked(getApplicationContext(), preferences)) {
            if (now - preferences.getLastBoostTime() >= preferences.getExecutionRateMillis()) {
                autoBoost();
            }
        } else if (preferences.isOtherNotificationsEnabled()) {
            // manual mode has no rate of its own: it is reminded once a day at most
            long interval = executionMode == 2 ? AlarmManager.INTERVAL_DAY : preferences.getExecutionRateMillis();
            // Example: in mode 2 with the last reminder 20 hours ago, 72000000 ms is under
            // INTERVAL_DAY's 86400000 ms, so no scan runs.
            if (now - preferences.getLastNotificationTime() >= interval) {
                checkScore();
            }
        }
    }

    /**
     * A fresh scan, then the clean of what it found.
     */
    private void autoBoost() {
        final Context context = getApplicationContext();
        // concatMap starts JunkScanUseCase only after ScoreUseCase emits, and once per score; the
        // score value itself is not used.
        Observable<Boolean> boost = performanceRequestProvider.get()
                .toObservable(new ScoreUseCase.ScoreParams(context, true, null))
                .concatMap(new Func1<ScoreUseCase.Score, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ScoreUseCase.Score score) {
                        return memoryProvider.get().toObservable(new JunkScanUseCase.ScanArgs(context, null));
                    }
                });
        analytics.get().schedule(boost, new UseCaseSubscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // The boost time is stored only on completion; an error skips onCompleted, so the
                // old time stays and the next hourly check tries again.
                super.onCompleted();
                storageProvider.get().setLastBoostTime(System.currentTimeMillis());
                StickyNotificationService.sendPerformance(context, 100, 0);
            }
        });
    }

    private void checkScore() {
        final Context context = getApplicationContext();
        analytics.get().schedule(
                performanceRequestProvider.get().toObservable(new ScoreUseCase.ScoreParams(context, true, null)),
                new UseCaseSubscriber<ScoreUseCase.Score>() {
                    @Override
                    public void onNext(ScoreUseCase.Score score) {
                        super.onNext(score);
                        // A score equal to the threshold counts as good. Example: with a threshold
                        // of 80, a score of 79 posts a reminder and a score of 80 does not, so no
                        // time is stored and the next check scans again.
                        int threshold = context.getResources().getInteger(R.integer.notification_simple_excellent_threshold);
                        if (score.getScore() < threshold) {
                            showReminder(context, score.getJunkSize());
                        }
                    }
                });
    }

    private void showReminder(Context context, long junkSize) {
        PendingIntent contentIntent = PendingIntent.getActivity(context, REMINDER_NOTIFICATION_ID,
                JunkActivity.createIntent(context, false, true),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notify)
                .setColor(context.getResources().getColor(R.color.primary))
                .setContentTitle(context.getString(R.string.support_notification_title))
                .setContentText(context.getString(R.string.support_notification_text,
                        Formatter.formatShortFileSize(context, junkSize)))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id replaces any reminder still showing. The time is stored after posting, which
        // starts the interval that check() tests.
        notificationManager.notify(REMINDER_NOTIFICATION_ID, builder.build());
        storageProvider.get().setLastNotificationTime(System.currentTimeMillis());
    }

    private void cancelNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the reminder's id is cancelled; the app's other notifications stay.
        notificationManager.cancel(REMINDER_NOTIFICATION_ID);
    }
}
