package com.lordavio.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * The Ad of a banner, native express or native ad: loads it unless a condition keeps ads from
 * showing, and shows it in a container.
 */
public class AdBannerEvent implements Ad {

    private final AbstractAd ad;


    public AdBannerEvent(AbstractAd ad) {
        this.ad = ad;
    }


    @Override
    public void load() {
        if (TestModeConfig.getInstance().isAdAllowed(this)) {
            ad.load();
        } else {
            ad.config.onAdNotAvailable();
        }
    }


    /**
     * A container that is not attached to a window yet (a list row is bound before it is attached)
     * gets the ad once it is attached.
     */
    public void show(final ViewGroup container) {
        if (container == null) {
            return;
        }
        if (container.getWindowToken() != null) {
            ad.show(container);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                @Override
                public void onViewAttachedToWindow(View view) {
                    container.removeOnAttachStateChangeListener(this);
                    ad.show(container);
                }


                @Override
                public void onViewDetachedFromWindow(View view) {
                }

            });
        }
    }

}
