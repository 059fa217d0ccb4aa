/*
 * Configures the AdsConfig singleton with the application and the default SessionConfiguration
 * from buildDefault().
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.ads.AdsConfig;
import com.mitavio.booster.net.SessionConfiguration;

class SessionInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        AdsConfig.getInstance().configure(application, SessionConfiguration.buildDefault());
    }
}
