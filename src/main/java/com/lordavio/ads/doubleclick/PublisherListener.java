/*
 * Relays Ad Manager load, failure and close events to an AdConfig and reports the Ad set by
 * setCurrentAd. onAdLoaded and onAdClosed pass null until it is set.
 */
package com.lordavio.ads.doubleclick;

import com.google.android.gms.ads.AdListener;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;

public class PublisherListener extends AdListener {

    private final AdConfig config;
    private Ad currentAd;


    public PublisherListener(AdConfig config) {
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

        // The error code is dropped, so the config learns only that loading failed.
        config.onAdFailed();
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        config.onAdLoaded(currentAd);
    }

}
