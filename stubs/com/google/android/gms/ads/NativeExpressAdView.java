// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.NativeExpressAdView: a native
// express View that shows a plain "Ad" box once loaded (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        setAdSizeInternal(adSize);
    }

    public void loadAd(AdRequest adRequest) {
        loadAdInternal(adRequest.isTestDevice(getContext()));
    }
}
