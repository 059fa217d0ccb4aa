package com.lordavio.ads;

import android.view.ViewGroup;

/**
 * An ad shown inside a container of the screen (banner, native express or native ad). The app
 * receives it wrapped in an {@link AdBannerEvent}.
 */
public abstract class AbstractAd {

    protected final AdConfig config;


    protected AbstractAd(AdConfig config) {
        this.config = config;
    }


    public abstract void load();


    public abstract boolean isReady();


    public abstract void show(ViewGroup container);

}
