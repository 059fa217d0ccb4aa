package com.mitavio.booster;

/**
 * Constants shared across the app's screens.
 */
public final class AppConstants {

    /**
     * How long a screen waits for a remote (Firebase) request before it gives up and shows its
     * defaults.
     */
    public static final long REQUEST_TIMEOUT_MS = 10000;

    private AppConstants() {
    }
}
