/*
 * Tracks whether the app has a visible activity by watching activity lifecycle callbacks, and
 * notifies weakly held listeners when that state flips. init creates and registers a single
 * process-wide instance, and get fetches it. A started activity becomes the current one and can
 * switch the app to foreground. A stopped activity switches it to background only if it is still
 * the current one. Activities with floating windows, and instances of added classes, are left out
 * of this bookkeeping.
 */
package com.mitavio.booster.presentation.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Note: this must be set early in your Application startup before any Activity is resumed.
 * <p>
 * To use create a new instance, or use the singleton.
 * <p>
 * To use as a singleton:
 * When creating your Application class:
 * <pre class="prettyprint">
 *     public void onCreate() {
 *         super.onCreate();
 *         ForegroundTracker.init(this);
 *     }
 * </pre>
 * From any class (of your application):
 * <pre class="prettyprint">
 *     ForegroundTracker.get().addListener(listener);
 * </pre>
 */

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {


    private static ForegroundTracker instance;

    /**
     * Create a new ForegroundTracker instance on Application class and specify the application to observe
     * @param application Application instance
     */
    public static ForegroundTracker init(Application application) {
        // Only the first call creates and registers the instance; later calls ignore their
        // argument and return the same one.
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Get the Foreground instance
     * @return Get foreground instance
     */
    public static ForegroundTracker get() {
        // Throws until init has run at least once.
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - first invocation must use parameterised updateMeteor/get");
        }
        return instance;
    }

    /**
     * Starts false, so the first tracked start dispatches a foreground event.
     */
    private boolean foreground;
    private Activity currentActivity;
    private Runnable stopRunnable;
    private final ListenerHolder listeners = new ListenerHolder();
    /**
     * A Handler built with no arguments uses the looper of the thread that constructs it, so the
     * tracker must be created on a thread that has a looper, such as the main thread.
     */
    private final Handler handler = new Handler();

    /**
     * Matched with isInstance, so subclasses of an added class are ignored as well.
     */
    private List<Class<? extends Activity>> ignoredActivities = new ArrayList<>();

    public void addIgnoredActivity(Class<? extends Activity> activity) {
        ignoredActivities.add(activity);
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(isIgnored(activity) && !activity.isChangingConfigurations()) {
            // Only a weak reference is captured, so the delayed check does not keep the activity
            // alive; if the activity is collected, the check receives null and does nothing.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            stopRunnable = new Runnable() {
                @Override
                public void run() {
                    notifyBackgroundIfLeft(activityRef.get());
                }
            };
            // The background check runs 2000 ms later unless a later start or stop removes it
            // first.
            handler.postDelayed(stopRunnable, 2000);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isIgnored(activity)) {
            currentActivity = activity;
            if (stopRunnable != null) {
                handler.removeCallbacks(stopRunnable);
            }
            // Dispatches only on the change from background to foreground, and not while an
            // activity is being recreated for a configuration change.
            if (!foreground && activity != null && !activity.isChangingConfigurations()) {
                foreground = true;
                listeners.dispatch(foregroundNotifier);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!isIgnored(activity)) {
            if (stopRunnable != null) {
                handler.removeCallbacks(stopRunnable);
            }
            // Example: when moving from A to B, B is started before A is stopped, so
            // currentActivity is already B and stopping A changes nothing. Stopping B with nothing
            // else started then flips the state to background.
            notifyBackgroundIfLeft(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void notifyBackgroundIfLeft(Activity activity) {
        if (foreground && activity == currentActivity && activity != null && !activity.isChangingConfigurations()) {
            foreground = false;
            listeners.dispatch(backgroundNotifier);
        }
    }

    private boolean isIgnored(Activity activity) {
        // An activity is ignored if its window is floating or if it is an instance of any added
        // class; the loop in isIgnoredClass stops at the first match.
        return isFloating(activity) || isIgnoredClass(activity);
    }

    private boolean isFloating(Activity activity) {
        return activity != null && activity.getWindow() != null && activity.getWindow().isFloating();
    }

    private boolean isIgnoredClass(Activity activity) {
        boolean isIgnored = false;
        for (int i = 0, length = ignoredActivities.size(); i < length && !isIgnored; i++) {
            Class<? extends Activity> ignored = ignoredActivities.get(i);
            isIgnored = ignored.isInstance(activity);
        }
        return isIgnored;
    }

    //region WeakListenerHolder

    private interface Notifier {
        void notifyListener(Listener listener);
    }

    private static class ListenerHolder {

        /**
         * Holds weak references, so a listener not strongly held elsewhere can be collected and is
         * then dropped on the next dispatch.
         */
        private final List<WeakReference<Listener>> listeners;

        private ListenerHolder() {
            // A copy-on-write list lets dispatch remove cleared entries while it iterates, because
            // the iterator walks a snapshot of the list.
            listeners = new CopyOnWriteArrayList<>();
        }

        /**
         * Duplicates are not checked, so a listener added twice is notified twice.
         */
        public void add(Listener listener) {
            WeakReference<Listener> reference = new WeakReference<>(listener);
            listeners.add(reference);
        }

        public void dispatch(Notifier notifier) {
            for (final Iterator<WeakReference<Listener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
                // Each listener is called inside its own try, so an exception from one is
                // swallowed and the remaining listeners are still notified.
                try {
                    final WeakReference<Listener> reference = iterator.next();
                    final Listener listener = reference.get();
                    if (listener != null) {
                        notifier.notifyListener(listener);
                    } else {
                        listeners.remove(reference);
                    }
                } catch (Exception e) {
                    //ignore listener dispatch crashes
                }
            }
        }
    }

    //endregion

    //region Listener

    /**
     * Listen for application foreground and background events
     *
     */
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static final Notifier foregroundNotifier = new Notifier() {
        @Override
        public void notifyListener(Listener listener) {
            listener.onBecameForeground();
        }
    };

    private static final Notifier backgroundNotifier = new Notifier() {
        @Override
        public void notifyListener(Listener listener) {
            listener.onBecameBackground();
        }
    };

    //endregion
}
