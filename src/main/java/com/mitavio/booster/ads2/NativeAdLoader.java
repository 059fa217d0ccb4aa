/*
 * Native loader: the standard recipe builds a fixed-height native express ad. The custom recipe
 * builds a native ad loader that renders app-install and content ads as list rows, tags it with
 * the two SDK extras and addresses it by the unit's path.
 */
package com.mitavio.booster.ads2;

import android.content.Context;

import com.mitavio.booster.presentation.ads.renderers.NativeAppAdRowRenderer;
import com.mitavio.booster.presentation.ads.renderers.NativeContentAdRowRenderer;
import com.mitavio.booster.util.SdkInfo;
import com.lordavio.ads.AbstractAdBuilder;
import com.lordavio.ads.admob.mediation.NativeExpressAdHolder;
import com.lordavio.ads.doubleclick.mediation.AdLoaderHolder;

class NativeAdLoader extends AdLoader2 {
    NativeAdLoader(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildStandard(AdUnit adUnit) {
        // The builder gets the application context, not the loader's own, and the same fixed
        // height of 100 for every native unit.
        return new NativeExpressAdHolder
                .NativeExpressBuilder(context.getApplicationContext())
                .setHeight(100)
                .setAdUnitId(adUnit.getAdUnitId());
    }

    @Override
    protected AbstractAdBuilder.AdBuilderBase buildCustom(AdUnit adUnit) {
        // Only the row renderers receive the loader's own context, which is the Activity passed in
        // by AdLoaderSelector. The loader builder itself holds the application context.
        return new AdLoaderHolder.AdLoaderBuilder(context.getApplicationContext())
                .setAppInstallOptions(new NativeAppAdRowRenderer(context))
                .setContentOptions(new NativeContentAdRowRenderer(context))
                .putExtra("app_v", SdkInfo.getSdkVersion())
                .putExtra("remote_segment", SdkInfo.getBuildInfo())
                .setAdUnitId(adUnit.getPath());
    }
}
