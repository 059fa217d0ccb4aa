// Stand-in for Google Play services ads (DoubleClick for Publishers)
// com.google.android.gms.ads.doubleclick.PublisherAdView: a banner View that shows a plain "Ad" box of
// the first allowed size once loaded (see BaseAdView).
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad is served in the first of the allowed sizes. */
    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length < 1) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        setAdSize(adSizes[0]);
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        loadAdInternal(publisherAdRequest.isTestDevice(getContext()));
    }
}
