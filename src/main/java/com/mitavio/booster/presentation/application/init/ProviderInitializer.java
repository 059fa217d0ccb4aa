/*
 * Sets SharedConfig's shared value to 1, before the steps after it in the runner run.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.lordavio.util.SharedConfig;

class ProviderInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        SharedConfig.setSharedValue(1);
    }
}
