/*
 * Loads Ad Manager native ads, of the app-install type, the content type or both, through an
 * AdLoader and renders whichever one loaded into a container. AdLoaderBuilder creates a loader
 * only for each renderer supplied and shares one PublisherListener between those loaders and the
 * holder. It also passes the builder's extras in as custom targeting and binds the listener to the
 * AdBannerEvent it returns. Each load call builds a fresh AdLoader and sends one request.
 */
package com.lordavio.ads.doubleclick.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.lordavio.ads.AbstractAd;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.doubleclick.PublisherAdRequestFactory;
import com.lordavio.ads.doubleclick.PublisherListener;
import com.lordavio.ads.nativead.AppInstallAdLoader;
import com.lordavio.ads.nativead.ContentAdLoader;
import com.lordavio.ads.nativead.NativeAdRenderer;

public class AdLoaderHolder extends AbstractAd {

    private final Context context;
    private final String adUnitId;
    private final PublisherAdRequestFactory requestFactory;
    private final PublisherListener listener;
    private final AppInstallAdLoader appInstallLoader;
    private final ContentAdLoader contentLoader;


    private AdLoaderHolder(AdConfig config,
                           Context context,
                           PublisherAdRequestFactory requestFactory, String adUnitId,
                           PublisherListener listener,
                           AppInstallAdLoader appInstallLoader,
                           ContentAdLoader contentLoader) {
        super(config);

        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.requestFactory = requestFactory;
        this.appInstallLoader = appInstallLoader;
        this.contentLoader = contentLoader;
    }


    @Override
    public void load() {
        // With no context, no request is made; instead the failure is reported through the
        // listener with error code 0.
        if (context == null) {
            listener.onAdFailedToLoad(0);
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            // Only the formats whose loader exists are registered with the builder.
            if (appInstallLoader != null) {
                builder.forAppInstallAd(appInstallLoader);
            }
            if (contentLoader != null){
                builder.forContentAd(contentLoader);
            }

            // Passes SDK failure and close events on to the shared listener; loaded events do not
            // go through this listener.
            AdListener adListener = new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    listener.onAdFailedToLoad(i);
                }


                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    listener.onAdClosed();
                }

            };

            // createAdRequest is called here, so test mode and targeting are read again on each
            // load.
            builder.withAdListener(adListener).build().loadAd(requestFactory.createAdRequest());
        }
    }


    @Override
    public boolean isReady() {
        // Ready as soon as either loader holds an ad.
        return (appInstallLoader != null && appInstallLoader.isLoaded())
                || (contentLoader != null && contentLoader.isLoaded());
    }


    @Override
    public void show(ViewGroup container) {
        if (container != null && container.getWindowToken() != null) {
            // App-install takes priority: if both loaders hold an ad, only the app-install one is
            // rendered.
            if (appInstallLoader != null && appInstallLoader.isLoaded()) {
                appInstallLoader.render(container);
            } else if (contentLoader != null && contentLoader.isLoaded()) {
                contentLoader.render(container);
            }
        }
    }


    public static class AdLoaderBuilder extends PublisherBaseAdapter.PublisherBaseBuilder {

        /**
         * Renderer options; each one that is non-null enables its ad type in build.
         */
        private NativeAdRenderer appInstallOptions;
        private NativeAdRenderer contentOptions;


        public AdLoaderBuilder(Context context) {
            super(context);
        }


        public AdLoaderBuilder setAppInstallOptions(NativeAdRenderer options) {
            this.appInstallOptions = options;

            return this;
        }


        public AdLoaderBuilder setContentOptions(NativeAdRenderer options) {
            this.contentOptions = options;

            return this;
        }


        @Override
        public Ad build() {
            PublisherListener listener = new PublisherListener(config);
            AppInstallAdLoader appInstallLoader = null;
            ContentAdLoader contentLoader = null;

            // Each loader is built only when its renderer was set, so a builder given neither
            // yields a holder that is never ready.
            if (appInstallOptions != null) {
                appInstallLoader = new AppInstallAdLoader(appInstallOptions, listener);
            }
            if (contentOptions != null){
                contentLoader = new ContentAdLoader(contentOptions, listener);
            }

            PublisherAdRequestFactory requestFactory = new PublisherAdRequestFactory(context);
            requestFactory.setCustomTargeting(extras);
            AdBannerEvent ad = new AdBannerEvent(
                    new AdLoaderHolder(config, context, requestFactory, adUnitId, listener, appInstallLoader, contentLoader)
            );
            // Bound after the wrapper exists, so callbacks report the AdBannerEvent rather than
            // the bare holder.
            listener.setCurrentAd(ad);

            return ad;
        }

    }

}
