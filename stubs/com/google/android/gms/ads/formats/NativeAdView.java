// Stand-in for Google Play services ads (AdMob native ads) com.google.android.gms.ads.formats.NativeAdView:
// the FrameLayout that holds a native ad's asset views and the ad they show. The real SDK registers the
// views for click and impression reports; with no ad server there is nothing to report, so the setters
// keep nothing.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    /** Registers the ad the asset views show; set after the asset views. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
