/*
 * Shows the sticky notification through StickyNotificationService on every run. On pro builds it
 * also sends a broadcast with the DISABLE_SYSTEM_MONITOR action. That Intent names no component,
 * so it is implicit and reaches receivers registered for that action.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;
import android.content.Intent;

import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.util.PackageHelper;

class StickyNotificationInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        StickyNotificationService.show(application);
        if (PackageHelper.isProBuild(application)) {
            Intent intent = new Intent();
            intent.setAction("com.mitavio.booster.receiver.action.DISABLE_SYSTEM_MONITOR");
            application.sendBroadcast(intent);
        }
    }
}
