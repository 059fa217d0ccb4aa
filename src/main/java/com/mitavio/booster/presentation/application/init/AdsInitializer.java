/*
 * Sets up the shared ForegroundTracker with the application and tells it to ignore the ads SDK's
 * AdActivity. It then subscribes one static AdsCallbacks listener that holds the application
 * context to the tracker's foreground and background changes.
 */
package com.mitavio.booster.presentation.application.init;

import android.app.Application;
import android.content.Context;

import com.mitavio.booster.presentation.application.ForegroundTracker;
import com.google.android.gms.ads.AdActivity;

class AdsInitializer implements InitTask {
    /**
     * Static, so all AdsInitializer instances share one listener, and a repeated initialize passes
     * the same object to addListener again.
     */
    private static final AdsCallbacks adsCallbacks = new AdsCallbacks();

    @Override
    public void initialize(Application application) {
        ForegroundTracker.init(application);
        ForegroundTracker.get().addIgnoredActivity(AdActivity.class);

        // The context is stored before the listener is added, so it is in place before the tracker
        // can first call back.
        adsCallbacks.setContext(application.getApplicationContext());
        ForegroundTracker.get().addListener(adsCallbacks);
    }

    private static class AdsCallbacks implements ForegroundTracker.Listener {

        private Context context;

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void onBecameForeground() {
        }

        @Override
        public void onBecameBackground() {
        }
    }
}
