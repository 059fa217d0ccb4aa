/*
 * Wraps an Ad Manager PublisherAdView fixed to medium-rectangle size as an AbstractAd.
 * PublisherBannerBuilder copies its extras into a PublisherAdRequestFactory as custom targeting,
 * builds the holder, wraps it in AdBannerEvent and binds the listener to that wrapper. load then
 * requests an ad with that targeting, and show attaches the view to a container.
 */
package com.lordavio.ads.doubleclick.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lordavio.ads.AbstractAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.doubleclick.PublisherAdRequestFactory;
import com.lordavio.ads.doubleclick.PublisherListener;

public class PublisherBannerHolder extends AbstractAd {

    private final PublisherAdView adView;
    private final PublisherAdRequestFactory requestFactory;


    private PublisherBannerHolder(AdConfig config, Context context, PublisherAdRequestFactory requestFactory,
                                  PublisherListener listener, String adUnitId) {
        super(config);
        adView = new PublisherAdView(context);
        adView.setAdListener(listener);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        this.requestFactory = requestFactory;
    }


    @Override
    public void load() {
        adView.loadAd(requestFactory.createAdRequest());
    }


    @Override
    public boolean isReady() {
        // True whenever no load is in flight, which includes before the first load and after a
        // failure.
        return !adView.isLoading();
    }


    @Override
    public void show(ViewGroup container) {
        // A missing window token means the container is not attached to a window, so the view is
        // not added.
        if (container != null && container.getWindowToken() != null) {
            // Keeps repeated show calls from adding the same view a second time.
            if (adView.getParent() == null) {
                container.addView(adView);
            }
        }
    }


    public static class PublisherBannerBuilder extends PublisherBaseAdapter.PublisherBaseBuilder {

        public PublisherBannerBuilder(Context context) {
            super(context);
        }


        @Override
        public Ad build() {
            PublisherListener listener = new PublisherListener(config);
            PublisherAdRequestFactory requestFactory = new PublisherAdRequestFactory(context);
            // Extras are copied at build time, so putExtra calls made after build do not affect
            // this ad.
            requestFactory.setCustomTargeting(extras);

            PublisherBannerHolder ad = new PublisherBannerHolder(
                    config, context, requestFactory, listener, adUnitId
            );
            AdBannerEvent adUnified = new AdBannerEvent(ad);

            listener.setCurrentAd(adUnified);

            return adUnified;
        }

    }

}
