// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.AdListener: the callback base
// class the ads stand-ins report to. Every callback is a no-op here, as in the real SDK.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
