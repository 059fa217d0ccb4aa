package com.lordavio.ads;

/**
 * A full-screen ad. The app receives it wrapped in an {@link InterstitialAdWrapper}.
 */
public abstract class AbstractInterstitialAd {

    protected final AdConfig config;


    protected AbstractInterstitialAd(AdConfig config) {
        this.config = config;
    }


    public abstract void load();


    public abstract boolean isReady();


    public abstract void show();

}
