package com.mitavio.booster.services;

import android.app.Service;
import android.content.Intent;

import com.mitavio.booster.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the services the app started, in order, as the system would, until none is waiting.
 */
public final class StartedServices {

    private StartedServices() {
    }

    @SuppressWarnings("unchecked")
    public static void run() throws Exception {
        Intent intent;
        while ((intent = shadowOf(AppDriver.app()).getNextStartedService()) != null) {
            Class<? extends Service> type =
                    (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            // An IntentService works on its own thread and stops itself when done.
            for (int i = 0; i < 300 && !shadowOf(service).isStoppedBySelf(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            service.onDestroy();
        }
    }
}
