package com.mitavio.booster.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.MainApplication_;
import com.mitavio.booster.R;
import com.mitavio.booster.StickyNotificationRenderer;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.performance.PerformanceChecker;
import com.mitavio.booster.ram.RAMChecker;

/**
 * Implements the services needed to manage the application's Sticky Bar:
 * - show the sticky bar
 * - update its content
 * - hide the sticky bar
 */
public class StickyNotificationService extends IntentService {

    /**
     * onHandleIntent matches on these action strings, so each starter method and its case must use
     * the same constant or the intent is ignored.
     */
    private static final String ACTION_SHOW_NOTIFICATION = "com.mitavio.booster.services.action.SHOW_NOTIFICATION";
    private static final String ACTION_UPDATE_PERFORMANCE = "com.mitavio.booster.services.action.UPDATE_PERFORMANCE";
    private static final String ACTION_UPDATE_MEMORY = "com.mitavio.booster.services.action.UPDATE_MEMORY";
    private static final String ACTION_HIDE_NOTIFICATION = "com.mitavio.booster.services.action.HIDE_NOTIFICATION";
    private static final String EXTRA_PERFORMANCE = "com.mitavio.booster.services.extra.PERFORMANCE";
    private static final String EXTRA_MEMORY = "com.mitavio.booster.services.extra.MEMORY";
    /**
     * Show, update and hide all use this one id, so notify replaces the bar already shown and
     * cancel removes it.
     */
    private static final int NOTIFICATION_ID = 1;

    private StickyNotificationRenderer mRenderer;

    /**
     * IntentService handles queued intents one at a time on a single worker thread, so actions run
     * in the order they were started.
     */
    public StickyNotificationService() {
        super("StickyNotificationService");
        mRenderer = new StickyNotificationRenderer(this);
    }

    /**
     * Starts this service to perform action Show Notification with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionShowNotification(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_SHOW_NOTIFICATION);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Update Performance with the given parameter. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUpdatePerformance(Context context, float performance) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_UPDATE_PERFORMANCE);
        intent.putExtra(EXTRA_PERFORMANCE, performance);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Update Memory with the given parameter. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionUpdateMemory(Context context, float memory) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_UPDATE_MEMORY);
        intent.putExtra(EXTRA_MEMORY, memory);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Hide Notification. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionHideNotification(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_HIDE_NOTIFICATION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // An action with no matching case is dropped without effect.
            switch (action) {
                case ACTION_SHOW_NOTIFICATION:
                    handleActionShowNotification();
                    break;

                case ACTION_UPDATE_PERFORMANCE:
                    // A missing extra yields -1f, the same value getNotification treats as
                    // unknown, so an update without a value forces a fresh measurement.
                    final float performance = intent.getFloatExtra(EXTRA_PERFORMANCE, -1f);
                    handleActionUpdatePerformance(performance);
                    break;

                case ACTION_UPDATE_MEMORY:
                    final float memory = intent.getFloatExtra(EXTRA_MEMORY, -1f);
                    handleActionUpdateMemory(memory);
                    break;

                case ACTION_HIDE_NOTIFICATION:
                    handleActionHideNotification();
                    break;
            }
        }
    }

    /**
     * Handle action ShowNotification in the provided background thread.
     */
    private void handleActionShowNotification() {
        // getNotification returns null when the sticky bar setting is off or the API level is
        // below 11; nothing is posted then, and a bar already shown stays as it is.
        Notification notification = getNotification();
        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Handle action UpdatePerformance in the provided background thread with the provided
     * parameters.
     */
    private void handleActionUpdatePerformance(float performance) {
        MainApplication mainApplication = MainApplication_.getInstance();

        // Stored before building so getNotification reads the new value; storing -1f makes it
        // measure again.
        mainApplication.setLastPerformance(performance);

        Notification notification = getNotification();
        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Handle action UpdateMemory in the provided background thread with the provided
     * parameters.
     */
    private void handleActionUpdateMemory(float memory) {
        MainApplication mainApplication = MainApplication_.getInstance();

        mainApplication.setLastMemory(memory);

        Notification notification = getNotification();
        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Handle action HideNotification in the provided background thread.
     */
    private void handleActionHideNotification() {
        // Cancels whatever is posted under NOTIFICATION_ID, whatever the sticky bar setting is.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
    }


    /**
     * Builds the sticky bar from the last stored factors, measuring and storing any that are still
     * -1f. Returns null when the setting is off or the API level is below Honeycomb.
     */
    private Notification getNotification() {
        Notification notification = null;
        MainApplication mainApplication = MainApplication_.getInstance();
        //  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        // The Sticky Bar is supported by Android 3.0 (i.e. Honeycomb - API level 11) and higher
        if (mainApplication.getStickyNotificationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            float performance = mainApplication.getLastPerformance();
            float memory = mainApplication.getLastMemory();

            // -1f marks a factor that is not yet known; the computed value is saved so later
            // builds skip the measurement.
            if (performance == -1f) {
                performance = PerformanceChecker.calcFactor(this, false, false);
                mainApplication.setLastPerformance(performance);
            }

            if (memory == -1f) {
                memory = RAMChecker.requestFactor(this);
                mainApplication.setLastMemory(memory);
            }

            Notification.Builder nBuilder = new Notification.Builder(this);
            // setOngoing(true) keeps the user from dismissing the bar by swiping it away or
            // clearing all notifications.
            nBuilder.setContent(buildContent()).setSmallIcon(R.drawable.ic_notify).setOngoing(true);

            // The notification priority was introduced by Android 4.1 (Jelly Bean - API level 16)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // -2 is Notification.PRIORITY_MIN, the lowest priority.
                nBuilder.setPriority(-2);
            }
            // contentView is the RemoteViews from buildContent. The bitmaps and click intents
            // below are set on it after building but before notify posts it, so they still appear.
            notification = nBuilder.getNotification();

            // Draw the 'holder' under the 'Performance' factor on the Sticky Bar
            notification.contentView.setImageViewBitmap(R.id.performance_factor_holder,
                    mRenderer.renderFactorBitmap(getResources().getString(R.string.page_performance), performance));

            // Draw the 'performance bar' according to the actual performance value
            notification.contentView.setImageViewBitmap(R.id.performance_bar,
                    mRenderer.renderFactorBar(performance, R.color.green_bar, R.color.green_mark));

            // Draw the 'holder' under the 'RAM' factor on the Sticky Bar
            notification.contentView.setImageViewBitmap(R.id.memory_factor_holder,
                    mRenderer.renderFactorBitmap(getResources().getString(R.string.page_ram), memory));

            // Draw the 'memory bar' according to the actual memory value
            notification.contentView.setImageViewBitmap(R.id.memory_bar,
                    mRenderer.renderFactorBar(memory, R.color.blue_bar, R.color.blue_mark));

            // Register button actions: if the button is clicked, open the App directly on the
            // corresponding page (1: 'storage', 2: 'memory')
            notification.contentView.setOnClickPendingIntent(R.id.btn_storage, buildPendingIntent(1, performance));
            // Page 2 opens memory with the RAM factor; page 1 is labelled storage but carries the
            // performance factor.
            notification.contentView.setOnClickPendingIntent(R.id.btn_memory, buildPendingIntent(2, memory));
        }

        return notification;
    }

    /**
     * Each build gets a fresh RemoteViews, so no bitmaps carry over from the previous bar.
     */
    private RemoteViews buildContent() {
        RemoteViews rvContent = new RemoteViews (getPackageName(), R.layout.notification_bar);
        return rvContent;
    }

    /**
     * activePage picks the page MainActivity_ opens, and factor passes on the value shown on the
     * bar.
     */
    private PendingIntent buildPendingIntent(int activePage, float factor) {
        Intent intent = MainActivity_.intent(this)
                .mStickyNotification(true)
                .mActivePage(activePage)
                .mFactor(factor)
                .get();
        // Intent.filterEquals ignores extras, so a unique action is needed to make each Intent
        // distinct. The page is used as request code so the two buttons, built within the same
        // millisecond, do not share one PendingIntent holding the first extras.
        intent.setAction(String.valueOf(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, activePage, intent, 0);
        return pendingIntent;
    }


}
