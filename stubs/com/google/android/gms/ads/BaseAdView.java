// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.BaseAdView: the banner-type ad
// view. loadAd shows a plain "Ad" box sized by the AdSize and reports onAdLoaded to the AdListener on the
// main thread; isLoading() is true until then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.AdStandIn;

public abstract class BaseAdView extends FrameLayout {

    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private boolean loading;
    private Runnable pendingLoad;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on " + getClass().getSimpleName() + ".");
        }
        this.adUnitId = adUnitId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on " + getClass().getSimpleName() + ".");
        }
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        loadAdInternal(adRequest.isTestDevice(getContext()));
    }

    /** Starts a load; a newer load replaces one still pending. */
    protected void loadAdInternal(final boolean testAd) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        if (pendingLoad != null) {
            AdStandIn.cancel(pendingLoad);
        }
        loading = true;
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                pendingLoad = null;
                loading = false;
                removeAllViews();
                addView(AdStandIn.placeholder(getContext(), adSize, testAd));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        AdStandIn.post(pendingLoad);
    }
}
