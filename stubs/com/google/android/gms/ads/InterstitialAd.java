// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.InterstitialAd: loadAd reports
// onAdLoaded on the main thread; show() opens AdActivity (onAdOpened) and its closing reports onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdStandIn;

public final class InterstitialAd {

    private final Context context;
    private final AdStandIn.Interstitial ad;

    public InterstitialAd(Context context) {
        this.context = context;
        this.ad = new AdStandIn.Interstitial(context, "InterstitialAd");
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest adRequest) {
        ad.load(adRequest.isTestDevice(context));
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }
}
