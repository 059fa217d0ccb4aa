/*
 * Adapts an AdMob InterstitialAd to AbstractInterstitialAd. InterstitialBuilder creates the
 * listener, request factory and holder, wraps the holder in an InterstitialAdWrapper, and points
 * the listener at that wrapper so load and close events report it. load fetches an ad through
 * AdRequestFactory, and show then displays it full screen.
 */
package com.lordavio.ads.admob.mediation;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.lordavio.ads.AbstractInterstitialAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.InterstitialAdWrapper;
import com.lordavio.ads.admob.AdRequestFactory;
import com.lordavio.ads.admob.CallbackAdListener;

public class InterstitialAdHolder extends AbstractInterstitialAd {

    private InterstitialAd interstitialAd;
    private AdRequestFactory requestFactory;


    private InterstitialAdHolder(AdConfig config, Context context, AdRequestFactory requestFactory,
                                 CallbackAdListener listener, String adUnitId) {
        super(config);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(listener);
        interstitialAd.setAdUnitId(adUnitId);
        this.requestFactory = requestFactory;
    }


    @Override
    public void load() {
        interstitialAd.loadAd(requestFactory.createAdRequest());
    }


    @Override
    public boolean isReady() {
        // Here readiness means an ad has actually loaded, so this stays false before load and
        // after a failure.
        return interstitialAd.isLoaded();
    }


    @Override
    public void show() {
        // No readiness check is made before the SDK call.
        interstitialAd.show();
    }


    public static class InterstitialBuilder extends BaseCustomEventAdapter.BaseCustomEventBuilder {

        public InterstitialBuilder(Context context) {
            super(context);
        }


        @Override
        public Ad build() {
            CallbackAdListener listener = new CallbackAdListener(config);
            AdRequestFactory requestFactory = new AdRequestFactory(context);
            InterstitialAdHolder ad = new InterstitialAdHolder(
                    config, context, requestFactory, listener, adUnitId
            );
            InterstitialAdWrapper adInterstitial = new InterstitialAdWrapper(ad);

            // The listener has to report the wrapper, so it is created first but bound only after
            // the wrapper exists.
            listener.setCurrentAd(adInterstitial);

            return adInterstitial;
        }

    }

}
