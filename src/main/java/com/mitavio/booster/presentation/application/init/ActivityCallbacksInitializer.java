/*
 * Registers a CrashReportHandler, built with the application, as activity lifecycle callbacks, so
 * it is called back for the lifecycle events of every activity in the process.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.presentation.application.CrashReportHandler;

class ActivityCallbacksInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        application.registerActivityLifecycleCallbacks(new CrashReportHandler(application));
    }
}
