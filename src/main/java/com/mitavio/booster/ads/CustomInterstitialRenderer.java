/*
 * Loads a batch of native ads for a tag, drops those whose package is already installed, and opens
 * an interstitial activity for the next unused ad. The public show starts the load, and the load
 * callback builds mAds and calls the private show. The private show launches the ad at mCurrentAd,
 * notifies the listener and advances the index. init does nothing, so every load begins at a show
 * call.
 */
package com.mitavio.booster.ads;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mitavio.booster.activities.InterstitialActivity_;
import com.mitavio.booster.config.ConfigManager;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.utils.DeviceInfo;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public class CustomInterstitialRenderer implements InterstitialRenderer {
	
	private OnCompleteListener mListener;
	
	private StartAppNativeAd mStartAppNativeAd;
	
	/**
	 * Null until a load succeeds; each successful load replaces it with a freshly filtered list.
	 */
	private ArrayList<NativeAdDetails> mAds = null;
	
	/**
	 * Index of the next ad to launch; it only grows, so once it reaches the list size nothing more
	 * is shown from that list.
	 */
	private int mCurrentAd = 0;
	
	/**
	 * Set when a load fails; the private show clears it before calling init.
	 */
	private boolean mRetryInit = false;
	
	@Override
	public void init(Context context) {
	}

	@Override
	public void show(final Context context, final String adTag, int launchEvent) {
		mStartAppNativeAd = new StartAppNativeAd(context);
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String provider = LocationManager.NETWORK_PROVIDER;
		// May return null when no location is cached; the coordinates are set only when one
		// exists.
		Location location = locationManager.getLastKnownLocation(provider);
		NativeAdPreferences preferences = new NativeAdPreferences()
			.setAdsNumber(ConfigManager.getInstance().getMaxInterstitials()*2)
			.setAutoBitmapDownload(false)
			.setImageSize(NativeAdPreferences.NativeAdBitmapSize.SIZE340X340);
		if(location!=null) {
			preferences.setLatitude(location.getLatitude());
			preferences.setLongitude(location.getLongitude());
		}
		AdEventListener adEventListener = new AdEventListener() {
			
			@Override
			public void onReceiveAd(Ad arg0) {
				// Ads are read under the tag plus "_custom", e.g. "start_app_interstitial_custom".
				ArrayList<NativeAdDetails> ads = mStartAppNativeAd.getNativeAds(adTag+"_custom");
				mAds = new ArrayList<NativeAdDetails>();
				// Skip ads for apps that are already installed
				for(NativeAdDetails enabledAd : ads) {
					if(!DeviceInfo.isInstalled(context, enabledAd.getPackacgeName())) {
						mAds.add(enabledAd);
					}
				}
				show(context);
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
				mRetryInit = true;
			}
		};
		mStartAppNativeAd.loadAd(preferences, adEventListener);
	}

	@Override
	public void setListener(OnCompleteListener listener) {
		mListener = listener;
	}
	
	private void show(Context context) {
		TrackerManager.trackEvent(context, "custom_interstitial", "attempt_interstitial");
		if(mAds==null) {
			if(mRetryInit) {
				mRetryInit = false;
				init(context);
			}
		} else if(mCurrentAd<mAds.size()) {
			if(mListener!=null) {
				// The listener is notified before the activity starts.
				mListener.onComplete();
			}
			InterstitialActivity_.intent(context).mNativeAd(mAds.get(mCurrentAd)).start();
			mCurrentAd++;
		}
	}
	
}
