/*
 * Hands the application to the Dexter permissions library through its static initialize call.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.karumi.dexter.Dexter;

class DexterInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        Dexter.initialize(application);
    }
}
