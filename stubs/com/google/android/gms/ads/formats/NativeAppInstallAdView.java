// Stand-in for Google Play services ads (AdMob native ads)
// com.google.android.gms.ads.formats.NativeAppInstallAdView: the FrameLayout a native app-install ad is rendered in;
// NativeAdView takes the headline, body and call-to-action views, this class the icon view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconView(View view) {
    }
}
