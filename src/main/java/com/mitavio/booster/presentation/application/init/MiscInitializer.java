/*
 * Runs PackageHelper's alias visibility update once per startup, using the application as context.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.mitavio.booster.util.PackageHelper;

class MiscInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        PackageHelper.updateAliasVisibility(application);
    }
}
