/*
 * Runs every sticky notification change on the IntentService worker, one intent at a time. Static
 * helpers send actions, and onHandleIntent first checks whether the notification may show at all.
 * Update actions save the new figures in preferences before reposting. postNotification rebuilds
 * the whole notification from those preferences each time, so the stored values decide what is
 * shown.
 */
package com.mitavio.booster.monitor;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.memory.MemoryOptimizer;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.PackageHelper;
import com.crashlytics.android.Crashlytics;

import dagger.Lazy;
import io.fabric.sdk.android.Fabric;

public class StickyNotificationService extends IntentService {
    private static final String ACTION_SHOW_NOTIFICATION = "com.mitavio.booster.services.action.SHOW_NOTIFICATION";
    private static final String ACTION_UPDATE_PERFORMANCE = "com.mitavio.booster.services.action.UPDATE_PERFORMANCE";
    private static final String ACTION_UPDATE_MEMORY = "com.mitavio.booster.services.action.UPDATE_MEMORY";
    private static final String ACTION_HIDE_NOTIFICATION = "com.mitavio.booster.services.action.HIDE_NOTIFICATION";
    /**
     * AdvancedNotification builds this same action string as a literal for the auto boost tap, so
     * both must change together.
     */
    private static final String ACTION_AUTO_BOOST_UPDATE_ICON = "com.mitavio.booster.services.action.AUTO_BOOST_UPDATE_ICON";

    private static final String EXTRA_PERFORMANCE = "com.mitavio.booster.services.extra.PERFORMANCE";
    private static final String EXTRA_JUNK_SIZE = "com.mitavio.booster.services.extra.JUNK_SIZE";
    private static final String EXTRA_MEMORY = "com.mitavio.booster.services.extra.MEMORY";
    private static final String EXTRA_MEMORY_RECOVERABLE = "com.mitavio.booster.services.extra.MEMORY_RECOVERABLE";
    private static final String EXTRA_MEMORY_FREE = "com.mitavio.booster.services.extra.MEMORY_FREE";
    private static final String EXTRA_MEMORY_TOTAL = "com.mitavio.booster.services.extra.MEMORY_TOTAL";

    /**
     * Set by the members injector during onCreate. Being Lazy, it fetches the preferences object
     * on the first get and returns the same one afterwards.
     */
    protected Lazy<AppPreferences> storageProvider;

    public StickyNotificationService() {
        super("StickyNotificationService");
    }

    @Override
    public void onCreate() {
        // Injection must come after super.onCreate and before any intent is handled, since every
        // handler reads storageProvider.
        super.onCreate();
        ((MainApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Starts this service to perform action Show Notification. If the service is already performing a task this action will be queued and executed later
     *
     * @see IntentService
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_SHOW_NOTIFICATION);
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Update Performance. If the service is already performing a task this action will be queued and executed later
     *
     * @see IntentService
     */
    public static void sendPerformance(Context context, float performance, long junkSize) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_UPDATE_PERFORMANCE);
        intent.putExtra(EXTRA_PERFORMANCE, performance);
        intent.putExtra(EXTRA_JUNK_SIZE, junkSize);
        context.startService(intent);
    }


    /**
     * Starts this service to store the memory figures and repost; like the other actions, it is
     * queued behind any running task.
     */
    public static void sendMemory(Context context, float memory, long memoryRecoverable, long memoryFree, long memoryTotal) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_UPDATE_MEMORY);
        intent.putExtra(EXTRA_MEMORY, memory);
        intent.putExtra(EXTRA_MEMORY_RECOVERABLE, memoryRecoverable);
        intent.putExtra(EXTRA_MEMORY_FREE, memoryFree);
        intent.putExtra(EXTRA_MEMORY_TOTAL, memoryTotal);


        context.startService(intent);
    }

    /**
     * Starts this service to perform action Hide. If the service is already performing a task this action will be queued and executed later
     *
     * @see IntentService
     */
    public static void hide(Context context) {
        Intent intent = new Intent(context, StickyNotificationService.class);
        intent.setAction(ACTION_HIDE_NOTIFICATION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // When the check fails, the notification is cancelled whatever the action, even for show
        // or update intents.
        if(isNotificationAllowed()){
            // A null intent is ignored.
            if (intent != null) {
                final String action = intent.getAction();
                // Every helper sets an action, but an intent without one would throw here, since
                // switching on a null String throws NullPointerException.
                switch (action) {
                    case ACTION_SHOW_NOTIFICATION:
                        showNotificationSafely();
                        break;
                    case ACTION_UPDATE_PERFORMANCE:
                        applyPerformance(
                                intent.getFloatExtra(EXTRA_PERFORMANCE, -1),
                                intent.getLongExtra(EXTRA_JUNK_SIZE, 0));
                        break;
                    case ACTION_UPDATE_MEMORY:
                        // A missing memory extra becomes -1, which makes buildNotification compute
                        // the free memory percent instead.
                        applyMemory(
                                intent.getFloatExtra(EXTRA_MEMORY, -1),
                                intent.getLongExtra(EXTRA_MEMORY_RECOVERABLE, -1),
                                intent.getLongExtra(EXTRA_MEMORY_FREE, -1),
                                intent.getLongExtra(EXTRA_MEMORY_TOTAL, -1));
                        break;
                    case ACTION_HIDE_NOTIFICATION:
                        cancelNotification();
                        break;
                    case ACTION_AUTO_BOOST_UPDATE_ICON:
                        toggleAutoBoostIcon();
                        break;
                }
            }
        } else {
            cancelNotification();
        }
    }

    /**
     * Always allowed in the pro build; in the other build, allowed only while the pro package is
     * not installed. For example, the free build with pro installed returns false.
     */
    private boolean isNotificationAllowed(){
        boolean isProBuild = PackageHelper.isProBuild(getApplicationContext());
        boolean isProInstalled = PackageHelper.isProInstalled(getApplicationContext());
        return isProBuild || !isProInstalled;
    }

    private void toggleAutoBoostIcon() {
        // Switches the execution mode between 0 and 2
        int executionMode = storageProvider.get().getExecutionMode() == 0 ? Integer.valueOf("2").intValue() : 0;
        storageProvider.get().setExecutionMode(executionMode);
        postNotification();
    }


    /**
     * Only the show action comes through here. It catches any Exception from building or posting
     * and reports it only when Fabric is initialised; otherwise the exception is dropped.
     */
    private void showNotificationSafely() {
        try {
            postNotification();
        } catch (Exception e) {
            if (Fabric.isInitialized()) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Values are stored before reposting so that buildNotification reads the new ones.
     */
    private void applyPerformance(float performance, long junkSize) {
        storageProvider.get().setLastPerformance(performance);
        storageProvider.get().setLastJunkSize(junkSize);
        postNotification();
    }

    /**
     * Only the memory percent feeds the notification; the recoverable, free and total figures are
     * just stored.
     */
    private void applyMemory(float memory, long memoryRecoverable, long memoryFree, long memoryTotal) {
        storageProvider.get().setLastMemory(memory);
        storageProvider.get().setLastMemoryRecoverable(memoryRecoverable);
        storageProvider.get().setLastMemoryFree(memoryFree);
        storageProvider.get().setLastMemoryTotal(memoryTotal);
        postNotification();
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Id 1 must match the id used by notify in postNotification.
        notificationManager.cancel(1);
    }

    private void postNotification() {
        Notification notification = buildNotification();
        // A null result, when the notification is disabled or performance is unknown, posts
        // nothing and leaves any notification already shown in place.
        if (notification != null) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(1, notification);
            } catch (RuntimeException e) {
                if (Fabric.isInitialized()) {
                    // Logs the os.version system property along with the exception, so each report
                    // includes that string.
                    Crashlytics.log(System.getProperty("os.version"));
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Returns null when the sticky notification is disabled or the stored performance is -1.
     * Otherwise it builds from the stored style, execution mode and percentages, plus the feature
     * gate's unlock state.
     */
    private Notification buildNotification() {
        Notification notification = null;
        if (storageProvider.get().isStickyNotificationEnabled()) {

            int style = storageProvider.get().getStickyNotificationType();
            int executionMode = storageProvider.get().getExecutionMode();
            float performance = storageProvider.get().getLastPerformance();
            float memory = storageProvider.get().getLastMemory();

            if (performance == -1) {
                return null;
            }

            // An unknown memory percent is computed now and saved, so later builds reuse it until
            // applyMemory replaces it.
            if (memory == -1) {
                memory = MemoryOptimizer.computeFreeMemoryPercent(this);
                storageProvider.get().setLastMemory(memory);
            }

            StickyNotification stickyNotification = new StickyNotification.Builder(this)
                    .setStyle(style)
                    .setPerformance(performance)
                    .setMemory(memory)
                    .setAutoBoost(executionMode)
                    .setAutoBoostEnabled(FeatureGate.isAutoManagementUnlocked(getApplicationContext(), storageProvider.get()))
                    .build();
            notification = stickyNotification.getNotification();
        }

        return notification;
    }
}
