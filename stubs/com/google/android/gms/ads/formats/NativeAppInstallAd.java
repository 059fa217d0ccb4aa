// Stand-in for Google Play services ads (AdMob native ads)
// com.google.android.gms.ads.formats.NativeAppInstallAd: the app-install format's assets the app reads,
// and its loaded-listener interface.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getCallToAction();

    /** The store rating, or null when the ad has none. */
    public abstract Double getStarRating();
}
