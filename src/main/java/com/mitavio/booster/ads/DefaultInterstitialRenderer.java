/*
 * Wraps a full-screen interstitial ad. init creates the ad and starts a load, and a successful
 * load sets mAdAvailable. show either hands a back press to the ad or shows it and loads the next
 * one. A displayed ad is tracked and reported to the completion listener.
 */
package com.mitavio.booster.ads;

import android.content.Context;

import com.mitavio.booster.tracking.TrackerManager;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class DefaultInterstitialRenderer implements InterstitialRenderer {
	
	private OnCompleteListener mListener;
	
	private StartAppAd mStartAppAd;
	
	/**
	 * Set true on the first successful load and never cleared, so later show calls always try to
	 * display.
	 */
	private boolean mAdAvailable = false;
	
	private final AdDisplayListener mAdDisplayListener = new AdDisplayListener() {
		
		@Override
		public void adNotDisplayed(Ad ad) {
			// Unused
		}
		
		@Override
		public void adHidden(Ad ad) {
			// Unused
		}
		
		@Override
		public void adDisplayed(Ad ad) {
			// Tracking is called with a null context here.
			TrackerManager.trackEvent(null, "default_interstitial", "show_interstitial");
			if(mListener!=null) {
				mListener.onComplete();
			}
		}
		
		@Override
		public void adClicked(Ad ad) {
			TrackerManager.trackEvent(null, "default_interstitial", "click_interstitial");
		}
	};
	
	private final AdEventListener mAdEventListener = new AdEventListener() {
		
		@Override
		public void onReceiveAd(Ad ad) {
			mAdAvailable = true;
		}
		
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			// A failed load immediately requests another with the same listener, with no delay or
			// limit.
			mStartAppAd.loadAd(mAdEventListener);
		}
	};
	
	@Override
	public void init(Context context) {
		mStartAppAd = new StartAppAd(context);
		mStartAppAd.loadAd(mAdEventListener);
	}

	@Override
	public void show(Context context, String adTag, int launchEvent) {
		TrackerManager.trackEvent(context, "default_interstitial", "attempt_interstitial");
		if(mAdAvailable) {
			// A close event hands the back press to the ad and loads nothing afterward.
			if(launchEvent==InterstitialController.CLOSE_ACTIVITY_EVENT) {
				mStartAppAd.onBackPressed();
			} else {
				mStartAppAd.showAd(adTag, mAdDisplayListener);
				// Loads the next ad right after showing, so a later show call can find one ready.
				mStartAppAd.loadAd(mAdEventListener);
			}
		}
	}

	@Override
	public void setListener(OnCompleteListener listener) {
		mListener = listener;
	}
}
