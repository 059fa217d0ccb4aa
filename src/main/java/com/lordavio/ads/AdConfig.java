package com.lordavio.ads;

/**
 * Receives the events of an ad. Every callback does nothing unless overridden, so an implementor
 * overrides only the events it handles.
 */
public interface AdConfig {

    /**
     * The ad has loaded and can be shown.
     */
    default void onAdLoaded(Ad ad) {
    }


    default void onAdFailed() {
    }


    /**
     * The user closed the ad (an interstitial was dismissed).
     */
    default void onAdClosed(Ad ad) {
    }


    /**
     * A condition keeps the ad from showing, so it was neither loaded nor shown.
     */
    default void onAdNotAvailable() {
    }

}
