/*
 * Singleton that decides when an interstitial may appear. init picks a renderer from the
 * configured type and registers itself as its completion listener. show checks ConfigManager
 * settings and its own state, delegates to the renderer, then posts a ShowAdEvent. onComplete,
 * called by the renderer once an ad is shown, resets the tracker's action counter, records the
 * time and increments the count. satisfyConditions reads that state.
 */
package com.mitavio.booster.ads;

import android.content.Context;

import com.mitavio.booster.ads.events.ShowAdEvent;
import com.mitavio.booster.config.ConfigManager;
import com.mitavio.booster.tracking.TrackerManager;

import de.greenrobot.event.EventBus;

public class InterstitialController implements InterstitialRenderer.OnCompleteListener {

	public static final String TAG_START_APP = "start_app_interstitial";
	public static final String TAG_EXIT_APP = "exit_app_interstitial";
	public static final String TAG_CACHE_FRAGMENT = "cache_fragment_interstitial";
	public static final String TAG_MEMORY_FRAGMENT = "memory_fragment_interstitial";
	public static final String TAG_UNUSED_FRAGMENT = "unused_fragment_interstitial";
	
	/**
	 * Values for launchEvent; only open and close have their own config switches.
	 */
	public static final int OPEN_ACTIVITY_EVENT = 0;
	public static final int CLOSE_ACTIVITY_EVENT = 1;
	public static final int NORMAL_EVENT = 2;
	
	private InterstitialRenderer mRenderer;
	
	/**
	 * Starts at 0, so the first elapsed-time check measures from the epoch and passes.
	 */
	private long mLastTimestamp;
	
	/**
	 * Interstitials completed since the process started; nothing resets it.
	 */
	private int mCounter = 0;
	
	@Override
	public synchronized void onComplete() {
		TrackerManager.resetActionCounter();
		mLastTimestamp = System.currentTimeMillis();
		mCounter++;
	}
	
	public static InterstitialController getInstance() {
		return Instance.mInstance;
	}
	
	public void init(Context context) {
		ConfigManager configManager = ConfigManager.getInstance();
		// An unknown type leaves mRenderer null, so show does nothing.
		switch(configManager.getInterstitialType()) {
			case ConfigManager.INTERSTITIAL_TYPE_DEFAULT:
				mRenderer = new DefaultInterstitialRenderer();
				mRenderer.init(context);
				mRenderer.setListener(this);
				break;
			case ConfigManager.INTERSTITIAL_TYPE_CUSTOM:
				mRenderer = new CustomInterstitialRenderer();
				mRenderer.init(context);
				mRenderer.setListener(this);
				break;
			default:
				break;
		}
	}
	
	public void show(Context context, String adTag, int launchEvent, boolean ignoreCounter, Object source) {
		if(mRenderer!=null && satisfyConditions(ConfigManager.getInstance(), launchEvent, ignoreCounter)) {
			mRenderer.show(context, adTag, launchEvent);
			// Posted after delegating even when the renderer has no ad ready to show.
			EventBus.getDefault().post(new ShowAdEvent(source));
		}
	}
	
	private boolean satisfyConditions(ConfigManager configManager, int launchEvent, boolean ignoreCounter) {
		if(!configManager.getShowInterstitial()) {
			return false;
		}
		// && binds tighter than ||, so each event type is checked against its own flag, and
		// NORMAL_EVENT skips this check.
		if((launchEvent==OPEN_ACTIVITY_EVENT && !configManager.getShowOpenInterstitial())
			|| launchEvent==CLOSE_ACTIVITY_EVENT && !configManager.getShowCloseInterstitial()) {
			return false;
		}
		// With a required count of 1 and a tracker count of 0, this blocks unless ignoreCounter is
		// true.
		if(!ignoreCounter && TrackerManager.getActionCounter()<configManager.getActionCounter()) {
			return false;
		}
		// With a maximum of 3, the fourth request fails here after three completions.
		if(mCounter>=configManager.getMaxInterstitials()) {
			return false;
		}
		long minTime = configManager.getInterstitialMinTime();
		long now = System.currentTimeMillis();
		long lastTimestamp = now - mLastTimestamp;
		// With a minimum of 20000 and a last ad shown 15000 ms ago, 15000 < 20000 returns false.
		if(lastTimestamp<minTime) {
			return false;
		}
		return true;
	}
	
	private InterstitialController() {
		
	}
	
	/**
	 * The holder class is initialized on the first getInstance call, creating the single instance
	 * lazily.
	 */
	private static class Instance {
		private static final InterstitialController mInstance = new InterstitialController();
	}
}
