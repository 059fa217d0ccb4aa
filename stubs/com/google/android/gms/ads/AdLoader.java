// Stand-in for Google Play services ads (AdMob native ads) com.google.android.gms.ads.AdLoader: loadAd
// delivers one placeholder native ad on the main thread, an app-install ad when that format was asked for,
// else a content ad. Its headline, body, call to action and icon are plain generic ad assets.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.AdStandIn;

public class AdLoader {

    private final Context context;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.appInstallListener = builder.appInstallListener;
        this.contentListener = builder.contentListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        // Only the request's test devices are read here, and nothing is fetched, whereas the real
        // SDK sends the request to its ad server.
        final boolean testAd = publisherAdRequest.isTestDevice(context);
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                deliver(testAd);
            }
        });
    }

    private void deliver(boolean testAd) {
        // The real SDK fills these assets from the served ad; this stub uses fixed placeholder
        // text and a solid-colour icon instead.
        CharSequence headline = AdStandIn.label(testAd);
        // When both formats were asked for, this stub always delivers an app-install ad, whereas
        // the real SDK delivers whichever format its server returns.
        if (appInstallListener != null) {
            appInstallListener.onAppInstallAdLoaded(
                    new PlaceholderAppInstallAd(headline, "Sponsored", "Install"));
        } else if (contentListener != null) {
            contentListener.onContentAdLoaded(new PlaceholderContentAd(headline, "Sponsored", "Open"));
        } else if (adListener != null) {
            // No format was asked for: the request cannot be served.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public static class Builder {

        private final Context context;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            // The placeholder ads do not depend on the ad unit.
            this.context = context;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            this.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class PlaceholderImage extends NativeAd.Image {
        private final Drawable drawable = new ColorDrawable(AdStandIn.PLACEHOLDER_TEXT);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    }

    private static final class PlaceholderAppInstallAd extends NativeAppInstallAd {
        private final CharSequence headline;
        private final CharSequence body;
        private final CharSequence callToAction;
        private final NativeAd.Image icon = new PlaceholderImage();

        PlaceholderAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
        }

        @Override
        public CharSequence getHeadline() {
            return headline;
        }

        @Override
        public CharSequence getBody() {
            return body;
        }

        @Override
        public NativeAd.Image getIcon() {
            return icon;
        }

        @Override
        public CharSequence getCallToAction() {
            return callToAction;
        }

        @Override
        public Double getStarRating() {
            // The placeholder app has no store rating.
            return null;
        }
    }

    private static final class PlaceholderContentAd extends NativeContentAd {
        private final CharSequence headline;
        private final CharSequence body;
        private final CharSequence callToAction;

        PlaceholderContentAd(CharSequence headline, CharSequence body, CharSequence callToAction) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
        }

        @Override
        public CharSequence getHeadline() {
            return headline;
        }

        @Override
        public CharSequence getBody() {
            return body;
        }

        @Override
        public CharSequence getCallToAction() {
            return callToAction;
        }
    }
}
