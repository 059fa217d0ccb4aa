/*
 * Wraps an AdMob AdView of medium-rectangle size as an AbstractAd. BannerBuilder wires one
 * CallbackAdListener into the view and points it at the AdBannerEvent wrapper, so SDK callbacks
 * report the wrapper. load requests an ad through AdRequestFactory, and show attaches the view to
 * a container.
 */
package com.lordavio.ads.admob.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lordavio.ads.AbstractAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.admob.AdRequestFactory;
import com.lordavio.ads.admob.CallbackAdListener;

public class BannerAdHolder extends AbstractAd {

    private final AdView adView;
    private final AdRequestFactory requestFactory;


    private BannerAdHolder(AdConfig config, Context context, AdRequestFactory requestFactory,
            CallbackAdListener listener, String adUnitId) {
        super(config);
        adView = new AdView(context);
        adView.setAdListener(listener);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        this.requestFactory = requestFactory;
    }


    @Override
    public void load() {
        adView.loadAd(requestFactory.createAdRequest());
    }


    @Override
    public boolean isReady() {
        // True whenever no load is in flight, which includes before the first load and after a
        // failed one, not only after success.
        return !adView.isLoading();
    }


    @Override
    public void show(ViewGroup container) {
        // A null window token means the container is not attached to a window, so nothing is
        // added.
        if (container != null && container.getWindowToken() != null) {
            // The parent check keeps repeated show calls from adding the same view twice.
            if (adView.getParent() == null) {
                container.addView(adView);
            }
        }
    }


    public static class BannerBuilder extends BaseCustomEventAdapter.BaseCustomEventBuilder {

        public BannerBuilder(Context context) {
            super(context);
        }


        @Override
        public Ad build() {
            CallbackAdListener listener = new CallbackAdListener(config);
            AdRequestFactory requestFactory = new AdRequestFactory(context);
            BannerAdHolder ad = new BannerAdHolder(
                    config, context, requestFactory, listener, adUnitId
            );
            AdBannerEvent adUnified = new AdBannerEvent(ad);

            listener.setCurrentAd(adUnified);

            return adUnified;
        }

    }

}
