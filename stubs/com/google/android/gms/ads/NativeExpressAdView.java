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
}
