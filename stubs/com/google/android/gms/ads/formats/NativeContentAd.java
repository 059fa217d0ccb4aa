// Stand-in for Google Play services ads (AdMob native ads)
// com.google.android.gms.ads.formats.NativeContentAd: the content format's assets the app reads, and its
// loaded-listener interface.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();
}
