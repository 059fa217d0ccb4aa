// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.AdView: a banner View that
// shows a plain "Ad" box once loaded (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
