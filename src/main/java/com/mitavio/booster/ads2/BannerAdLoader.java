/*
 * Banner loader: the standard recipe builds a banner from the unit's adUnitId, and the custom
 * recipe builds a publisher banner tagged with two SDK extras and addressed by the unit's path.
 */
package com.mitavio.booster.ads2;

import android.content.Context;

import com.mitavio.booster.util.SdkInfo;
import com.lordavio.ads.AbstractAdBuilder;
import com.lordavio.ads.admob.mediation.BannerAdHolder;
import com.lordavio.ads.doubleclick.mediation.PublisherBannerHolder;

class BannerAdLoader extends AdLoader2 {
    BannerAdLoader(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildStandard(AdUnit adUnit) {
        return new BannerAdHolder.BannerBuilder(context).setAdUnitId(adUnit.getAdUnitId());
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildCustom(AdUnit adUnit) {
        // The extras are read from SdkInfo on every call, so each builder carries the current
        // values. Here the path, not adUnitId, is the unit id.
        return new PublisherBannerHolder.PublisherBannerBuilder(context)
                .putExtra("app_v", SdkInfo.getSdkVersion())
                .putExtra("remote_segment", SdkInfo.getBuildInfo())
                .setAdUnitId(adUnit.getPath());
    }
}
