/*
 * Interstitial loader: the standard recipe builds an interstitial from the unit's adUnitId, and
 * the custom recipe builds a publisher interstitial tagged with the two SDK extras.
 */
package com.mitavio.booster.ads2;

import android.content.Context;

import com.mitavio.booster.util.SdkInfo;
import com.lordavio.ads.AbstractAdBuilder;
import com.lordavio.ads.admob.mediation.InterstitialAdHolder;
import com.lordavio.ads.doubleclick.mediation.PublisherInterstitialHolder;

class InterstitialAdLoader extends AdLoader2 {
    InterstitialAdLoader(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildStandard(AdUnit adUnit) {
        return new InterstitialAdHolder.InterstitialBuilder(context).setAdUnitId(adUnit.getAdUnitId());
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildCustom(AdUnit adUnit) {
        // This custom recipe addresses the ad by adUnitId, as the standard one does, and adds the
        // extras read fresh from SdkInfo.
        return new PublisherInterstitialHolder.PublisherInterstitialBuilder(context)
                .putExtra("app_v", SdkInfo.getSdkVersion())
                .putExtra("remote_segment", SdkInfo.getBuildInfo())
                .setAdUnitId(adUnit.getAdUnitId());
    }
}
