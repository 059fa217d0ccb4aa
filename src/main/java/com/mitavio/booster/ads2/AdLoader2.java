/*
 * Base for ad loaders that each know two ways to make a builder for a unit: load checks the mode
 * fixed at construction and calls buildStandard for 0 or buildCustom for anything else. Subclasses
 * supply both recipes and use the shared context.
 */
package com.mitavio.booster.ads2;

import android.content.Context;

import com.lordavio.ads.AbstractAdBuilder;

abstract class AdLoader2 {
    protected Context context;
    /**
     * Set once in the constructor; AdLoaderSelector passes 0 or 1, taken from remote config flags.
     */
    protected int mode;

    AdLoader2(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public AbstractAdBuilder.AdBuilderBase load(AdUnit adUnit){
        AbstractAdBuilder.AdBuilderBase builder;
        // Mode 0 builds the standard ad, any other mode the custom one
        switch (mode) {
            case 0:
                builder = buildStandard(adUnit);
                break;
            default:
                builder = buildCustom(adUnit);
                break;
        }
        return builder;
    }

    protected abstract AbstractAdBuilder.AdBuilderBase buildStandard(AdUnit adUnit);

    protected abstract AbstractAdBuilder.AdBuilderBase buildCustom(AdUnit adUnit);
}
