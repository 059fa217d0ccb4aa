/*
 * Hands the application to the TypefaceCache singleton as its context for later font lookups.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;

import com.lordavio.util.font.TypefaceCache;

class LordavioTrackingInitializer implements InitTask {

    @Override
    public void initialize(Application application) {
        TypefaceCache.getInstance().setContext(application);
    }
}
