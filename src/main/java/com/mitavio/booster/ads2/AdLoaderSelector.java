/*
 * Creates one loader per ad format at construction, fixing each loader's mode from remote config
 * flags read at that moment, then hands each requested unit to the loader of its format. The flags
 * are read only here, so a config change reaches ads only through a new selector.
 */
package com.mitavio.booster.ads2;

import android.app.Activity;

import com.mitavio.booster.util.RemoteConfigValues;
import com.lordavio.ads.AbstractAdBuilder;

public class AdLoaderSelector {
    private final InterstitialAdLoader interstitialLoader;
    private final BannerAdLoader bannerLoader;
    private final NativeAdLoader nativeLoader;

    public AdLoaderSelector(Activity activity) {
        // Mode 0 selects the standard ads, mode 1 the custom ones
        int interstitialMode = RemoteConfigValues.isAdmobInterstitialEnabled() ? 0 : 1;
        interstitialLoader = new InterstitialAdLoader(activity, interstitialMode);
        // Banner and native loaders share a single flag, so they always switch between standard
        // and custom together.
        int otherMode = RemoteConfigValues.isAdmobOthersEnabled() ? 0 : 1;
        bannerLoader = new BannerAdLoader(activity, otherMode);
        nativeLoader = new NativeAdLoader(activity, otherMode);
    }

    /**
     * Each of the eight AdUnit constants has a case, so null comes back only for a constant added
     * without one. A null adUnit throws NullPointerException at the enum switch.
     */
    public AbstractAdBuilder.AdBuilderBase loadAd(AdUnit adUnit){
        AbstractAdBuilder.AdBuilderBase builder = null;
        switch (adUnit){
            case INTERSTITIAL_FIRST_EXECUTION:
            case INTERSTITIAL_PERFORMANCE:
            case INTERSTITIAL_MEMORY:
                builder = interstitialLoader.load(adUnit);
                break;
            case BANNER_ARTICLES:
            case BANNER_DASHBOARD:
                builder = bannerLoader.load(adUnit);
                break;
            case NATIVE_ARTICLES_LIST:
            case NATIVE_APPS_LIST:
            case NATIVE_MEMORY:
                builder = nativeLoader.load(adUnit);
                break;
        }
        return builder;
    }
}
