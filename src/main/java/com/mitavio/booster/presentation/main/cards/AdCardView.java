/*
 * Frame layout that holds the most recent AdBannerEvent passed to setAd, replacing any earlier
 * one.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.Context;
import android.widget.FrameLayout;

import com.lordavio.ads.AdBannerEvent;

public class AdCardView extends FrameLayout {

    private AdBannerEvent ad;

    public AdCardView(Context context) {
        super(context);
    }

    public void setAd(AdBannerEvent ad) {
        this.ad = ad;
    }
}
