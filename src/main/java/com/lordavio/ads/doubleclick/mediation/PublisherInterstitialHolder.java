/*
 * Adapts an Ad Manager PublisherInterstitialAd to AbstractInterstitialAd.
 * PublisherInterstitialBuilder copies its extras in as custom targeting, builds the holder, wraps
 * it in an InterstitialAdWrapper and binds the listener to that wrapper, so SDK events report the
 * wrapper. load requests an ad, and show then displays it full screen.
 */
package com.lordavio.ads.doubleclick.mediation;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.lordavio.ads.AbstractInterstitialAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.InterstitialAdWrapper;
import com.lordavio.ads.doubleclick.PublisherAdRequestFactory;
import com.lordavio.ads.doubleclick.PublisherListener;

public class PublisherInterstitialHolder extends AbstractInterstitialAd {

    private PublisherInterstitialAd interstitialAd;
    private PublisherAdRequestFactory requestFactory;


    private PublisherInterstitialHolder(AdConfig config, Context context, PublisherAdRequestFactory requestFactory,
                                        PublisherListener listener, String adUnitId) {
        super(config);
        interstitialAd = new PublisherInterstitialAd(context);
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
        // True only after an ad has loaded, so false before load and after a failure.
        return interstitialAd.isLoaded();
    }


    @Override
    public void show() {
        // No readiness check is made before the SDK call.
        interstitialAd.show();
    }


    public static class PublisherInterstitialBuilder extends PublisherBaseAdapter.PublisherBaseBuilder {

        public PublisherInterstitialBuilder(Context context) {
            super(context);
        }


        @Override
        public Ad build() {
            PublisherListener listener = new PublisherListener(config);
            PublisherAdRequestFactory requestFactory = new PublisherAdRequestFactory(context);
            requestFactory.setCustomTargeting(extras);

            PublisherInterstitialHolder ad = new PublisherInterstitialHolder(
                    config, context, requestFactory, listener, adUnitId
            );
            InterstitialAdWrapper adInterstitial = new InterstitialAdWrapper(ad);

            // The listener is created first but bound last, because the wrapper it must report
            // only exists at this point.
            listener.setCurrentAd(adInterstitial);

            return adInterstitial;
        }

    }

}
