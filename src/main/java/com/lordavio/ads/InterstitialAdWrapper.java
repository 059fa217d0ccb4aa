package com.lordavio.ads;

/**
 * The Ad of an interstitial. Loading and showing are both refused while a condition keeps ads from
 * showing; the listener then gets onAdNotAvailable.
 */
public class InterstitialAdWrapper implements Ad {

    private final AbstractInterstitialAd ad;


    public InterstitialAdWrapper(AbstractInterstitialAd ad) {
        this.ad = ad;
    }


    @Override
    public void load() {
        if (TestModeConfig.getInstance().isAdAllowed(this)) {
            ad.load();
        } else {
            ad.config.onAdNotAvailable();
        }
    }


    public boolean isLoaded() {
        return ad.isReady();
    }


    /**
     * Shows the loaded ad; its closing is reported with onAdClosed.
     */
    public void show() {
        if (TestModeConfig.getInstance().isAdAllowed(this)) {
            ad.show();
        } else {
            ad.config.onAdNotAvailable();
        }
    }

}
