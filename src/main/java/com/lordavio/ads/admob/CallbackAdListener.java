/*
 * Relays AdMob load, failure and close events to an AdConfig and passes along the Ad set through
 * setCurrentAd. Until that setter runs, onAdLoaded and onAdClosed pass null.
 */
package com.lordavio.ads.admob;

import com.google.android.gms.ads.AdListener;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;

public class CallbackAdListener extends AdListener {

    private final AdConfig config;
    private Ad currentAd;


    public CallbackAdListener(AdConfig config) {
        this.config = config;
    }


    public void setCurrentAd(Ad ad) {
        this.currentAd = ad;
    }


    @Override
    public void onAdClosed() {
        super.onAdClosed();

        config.onAdClosed(currentAd);
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // Failures reach the config with neither the error code nor the ad.
        config.onAdFailed();
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        config.onAdLoaded(currentAd);
    }

}
