/*
 * Replaces the process-wide uncaught exception handler. On a crash it opens CrashActivity in a
 * fresh task and finishes the most recently created activity. It then hands the exception to the
 * previous handler and kills the process. The activity comes from the lifecycle callbacks and is
 * held through a WeakReference, so this handler never keeps it alive.
 */
package com.mitavio.booster.presentation.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitavio.booster.activities.CrashActivity;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.lang.ref.WeakReference;

public class CrashReportHandler implements Application.ActivityLifecycleCallbacks {

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public CrashReportHandler(final Application application) {
        // Captured before the replacement so that the previous handler still receives every crash
        // once the crash screen has been launched.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {

                // The recovery work runs on a separate thread, and the crashing thread returns as
                // soon as it has started that thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            if (application != null) {
                                Context context = application.getApplicationContext();

                                Intent intent = new Intent(context, CrashActivity.class);
                                // NEW_TASK is required to start an activity from an application
                                // context, and CLEAR_TASK removes the activities already in that
                                // task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                if (context != null && context.getApplicationContext() != null) {
                                    context.getApplicationContext().startActivity(intent);

                                    Activity activity = currentActivity.get();
                                    if (activity != null) {
                                        activity.finish();
                                        currentActivity.clear();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // A failure while opening the crash screen is logged to Crashlytics
                            // only when Fabric is already initialized, and the original crash is
                            // still forwarded below either way.
                            if (Fabric.isInitialized()) {
                                Crashlytics.logException(e);
                            }
                        }

                        defaultHandler.uncaughtException(thread, throwable);

                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }.start();
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only creation updates this reference, so it points at the last created activity, which
        // is not necessarily the visible one.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
