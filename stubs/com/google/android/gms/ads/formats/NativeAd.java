// Stand-in for Google Play services ads (AdMob native ads) com.google.android.gms.ads.formats.NativeAd:
// the base of the native ad formats, with its Image asset type.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
