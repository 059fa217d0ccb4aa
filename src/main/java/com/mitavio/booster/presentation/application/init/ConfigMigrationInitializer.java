/*
 * Initialises the BillingManager singleton with the application only when getState() returns 2; in
 * that case the application must be a MainApplication, or the cast throws ClassCastException.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.billing.BillingManager;
import com.mitavio.booster.presentation.application.MainApplication;

class ConfigMigrationInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        if (BillingManager.getInstance().getState() == 2) {
            BillingManager.getInstance().init((MainApplication) application);
        }
    }
}
