/*
 * Configures the Batch push SDK with its sender id and config, the small icon and the primary
 * colour for its notifications. It then turns off Batch's automatic landing display and registers
 * BatchLandingMessageHelper as activity lifecycle callbacks instead.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.batch.android.Batch;
import com.batch.android.Config;
import com.mitavio.booster.R;
import com.mitavio.booster.util.BatchLandingMessageHelper;

class BatchInitializer implements InitTask {

    @Override
    public void initialize(Application application) {

        Batch.Push.setGCMSenderId("null");
        Batch.setConfig(new Config("null"));

        Batch.Push.setSmallIconResourceId(R.drawable.ic_notify);
        // Resources.getColor(int) resolves the colour without a theme, so the primary colour
        // resource is used as defined.
        Batch.Push.setNotificationsColor(application.getResources().getColor(R.color.primary));

        // Disable automatic opening of landing
        Batch.Messaging.setAutomaticMode(false);

        application.registerActivityLifecycleCallbacks(new BatchLandingMessageHelper());
    }

}
