/*
 * Initialises a FirebaseApp when the check below allows it, loads remote config defaults from the
 * remote_config_defaults XML resource, and sets the remote_segment analytics user property from
 * remote config. Any Throwable in these steps is caught, so startup goes on. It is reported to
 * Crashlytics with an initializeApp flag only if Fabric is initialised; otherwise it is dropped.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.R;
import com.mitavio.booster.util.RemoteConfigValues;
import com.sdk.config.RemoteConfigManager;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;

class FirebaseInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        // Set to true just before initializeApp is called, so the flag in a crash report tells
        // whether the failure came after that call was attempted.
        boolean initializedApp = false;
        try {
            // initializeApp runs when getInstance() returns null or when getApps already lists at
            // least one app for this context; anything these calls throw goes to the catch below.
            if (FirebaseApp.getInstance() == null || !FirebaseApp.getApps(application).isEmpty()) {
                initializedApp = true;
                FirebaseApp.initializeApp(application);
            }

            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
            remoteConfigManager.setDefaults(R.xml.remote_config_defaults);

            FirebaseAnalytics.getInstance(application.getApplicationContext())
                    .setUserProperty("remote_segment", RemoteConfigValues.getRemoteSegment());

        } catch (Throwable e) {
            if (Fabric.isInitialized()) {
                Crashlytics.setBool("initializeApp", initializedApp);
                Crashlytics.logException(e);
            }
        }

    }
}
