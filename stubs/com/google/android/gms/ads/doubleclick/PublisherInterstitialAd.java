// Stand-in for Google Play services ads (DoubleClick for Publishers)
// com.google.android.gms.ads.doubleclick.PublisherInterstitialAd: loadAd reports onAdLoaded on the main
// thread; show() opens AdActivity (onAdOpened) and its closing reports onAdClosed.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.AdStandIn;

public final class PublisherInterstitialAd {

    private final Context context;
    private final AdStandIn.Interstitial ad;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
        this.ad = new AdStandIn.Interstitial(context, "PublisherInterstitialAd");
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        ad.load(publisherAdRequest.isTestDevice(context));
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
