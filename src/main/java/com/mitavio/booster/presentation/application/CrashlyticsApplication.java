/*
 * Base Application that starts Crashlytics through Fabric when the process is created, after the
 * framework's own onCreate has run.
 */
package com.mitavio.booster.presentation.application;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * This class initializes Crashlytics
 */
class CrashlyticsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initCrashlytics();
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics());
    }

}
