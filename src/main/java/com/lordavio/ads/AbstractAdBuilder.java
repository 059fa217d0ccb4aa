package com.lordavio.ads;

import android.content.Context;

/**
 * Base of the ad adapters (AdMob, DoubleClick). Each adapter's builders extend
 * {@link AdBuilderBase}.
 */
public abstract class AbstractAdBuilder {

    protected AbstractAdBuilder(Context context) {
    }


    /**
     * Collects what every ad needs, the ad unit and the listener of its events, and builds it.
     */
    public static abstract class AdBuilderBase {

        protected final Context context;
        protected String adUnitId;
        protected AdConfig config = new AdEventListener();


        public AdBuilderBase(Context context) {
            this.context = context;
        }


        public AdBuilderBase setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;

            return this;
        }


        public AdBuilderBase withListener(AdConfig config) {
            this.config = config;

            return this;
        }


        public abstract Ad build();

    }

}
