/*
 * Wraps an AdMob NativeExpressAdView that spans the full width at a height set by the caller.
 * NativeExpressBuilder takes the height through setHeight, builds the holder, wraps it in
 * AdBannerEvent and binds the listener to that wrapper. load requests an ad through
 * AdRequestFactory. isReady and show work as in the banner holder.
 */
package com.lordavio.ads.admob.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.lordavio.ads.AbstractAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.admob.AdRequestFactory;
import com.lordavio.ads.admob.CallbackAdListener;

public class NativeExpressAdHolder extends AbstractAd {

    private final NativeExpressAdView adView;
    private final AdRequestFactory requestFactory;


    private NativeExpressAdHolder(AdConfig config, Context context, AdRequestFactory requestFactory,
            CallbackAdListener listener, String adUnitId, int height) {
        super(config);
        // Validation runs before the view is created, so a bad height throws without ever creating
        // an AdView.
        validateSize(height);
        adView = new NativeExpressAdView(context);
        adView.setAdListener(listener);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, height));
        this.requestFactory = requestFactory;
    }


    /**
     * Rejects zero and negative heights with IllegalArgumentException: a height of 0 throws, while
     * a height of 1 passes.
     */
    private void validateSize(int height) {
        if (height <= 0) {
            throw new IllegalArgumentException("Size must be greater than 0");
        }

    }


    @Override
    public void load() {
        adView.loadAd(requestFactory.createAdRequest());
    }


    @Override
    public boolean isReady() {
        // True whenever no load is in flight, including before the first load.
        return !adView.isLoading();
    }


    @Override
    public void show(ViewGroup container) {
        if (container != null && container.getWindowToken() != null) {
            if (adView.getParent() == null) {
                container.addView(adView);
            }
        }
    }


    public static class NativeExpressBuilder extends BaseCustomEventAdapter.BaseCustomEventBuilder {

        /**
         * Defaults to 0, so build throws IllegalArgumentException unless setHeight has first been
         * given a positive value.
         */
        private int height;


        public NativeExpressBuilder(Context context) {
            super(context);
        }


        public NativeExpressBuilder setHeight(int height) {
            this.height = height;
            return this;
        }


        @Override
        public Ad build() {
            CallbackAdListener listener = new CallbackAdListener(config);
            AdRequestFactory requestFactory = new AdRequestFactory(context);
            NativeExpressAdHolder ad = new NativeExpressAdHolder(
                    config, context, requestFactory, listener, adUnitId, height
            );
            AdBannerEvent adBannerEvent = new AdBannerEvent(ad);

            listener.setCurrentAd(adBannerEvent);

            return adBannerEvent;
        }

    }

}
