/*
 * Singleton holding ad and session settings, with built-in defaults. updateConfiguration
 * overwrites all fields from a SessionConfiguration and posts a sticky UpdateConfigEvent, so
 * subscribers that register later still receive the latest config id. InterstitialController reads
 * the interstitial settings on every show request.
 */
package com.mitavio.booster.config;

import com.mitavio.booster.config.events.UpdateConfigEvent;
import com.mitavio.booster.net.SessionConfiguration;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ConfigManager {
	
	public static final int INTERSTITIAL_TYPE_DEFAULT = 0;
	
	public static final int INTERSTITIAL_TYPE_CUSTOM = 1;
	
	private String mConfigId = "default";
	
	// 5 days
	private long mReminder = 432000000L;
	
	private String mProviderKey1 = "YOUR_PROVIDER_KEY_1";
	
	private String mProviderKey2 = "YOUR_PROVIDER_KEY_2";
	
	private boolean mShowInterstitial = true;
	
	/**
	 * 0 matches INTERSTITIAL_TYPE_DEFAULT until a configuration update.
	 */
	private int mInterstitialType = 0;
	
	private boolean mShowOpenInterstitial = true;
	
	private boolean mShowCloseInterstitial = true;
	
	/**
	 * Minimum tracker action count needed before an interstitial may show.
	 */
	private int mActionCounter = 1;
	
	/**
	 * Cap on interstitials per process; also doubled as the native ad batch size.
	 */
	private int mMaxInterstitials = 3;
	
	/**
	 * Minimum milliseconds between interstitials.
	 */
	private long mInterstitialMinTime = 20000;
	
	/**
	 * Null until the first configuration update.
	 */
	private List<String> mPullOptions;
	
	public void updateConfiguration(SessionConfiguration sessionConfiguration) {
		// A null configuration changes nothing and posts no event.
		if(sessionConfiguration!=null) {
			mConfigId = sessionConfiguration.getId();
			mReminder = sessionConfiguration.getReminderTimespan();
			mProviderKey1 = sessionConfiguration.getProviderKey1();
			mProviderKey2 = sessionConfiguration.getProviderKey2();
			mShowInterstitial = sessionConfiguration.getUseInterstitials();
			// A null type throws NullPointerException from the string switch.
			mInterstitialType = convertInterstitialType(sessionConfiguration.getInterstitialType());
			mShowOpenInterstitial = sessionConfiguration.getStartInterstitial();
			mShowCloseInterstitial = sessionConfiguration.getCloseInterstitial();
			mActionCounter = sessionConfiguration.getActionCounter();
			mMaxInterstitials = sessionConfiguration.getMaxInterstitials();
			mInterstitialMinTime = sessionConfiguration.getMinTimespan();
			mPullOptions = sessionConfiguration.getPullOptions();
			// Sticky, so the latest event stays on the bus for subscribers that register later.
			EventBus.getDefault().postSticky(new UpdateConfigEvent(mConfigId));
		}
	}
	
	public String getConfigId() {
		return mConfigId;
	}
	
	public long getReminderTimespan() {
		return mReminder;
	}
	
	public String getProviderKey1() {
		return mProviderKey1;
	}
	
	public String getProviderKey2() {
		return mProviderKey2;
	}
	
	public boolean getShowInterstitial() {
		return mShowInterstitial;
	}
	
	public int getInterstitialType() {
		return mInterstitialType;
	}
	
	public boolean getShowOpenInterstitial() {
		return mShowOpenInterstitial;
	}
	
	public boolean getShowCloseInterstitial() {
		return mShowCloseInterstitial;
	}
	
	public int getActionCounter() {
		return mActionCounter;
	}
	
	public int getMaxInterstitials() {
		return mMaxInterstitials;
	}
	
	public long getInterstitialMinTime() {
		return mInterstitialMinTime;
	}
	
	public List<String> getPullOptions() {
		return mPullOptions;
	}
	
	private int convertInterstitialType(String type) {
		// Matching is exact and case-sensitive, so any other value, such as "Default", maps to
		// custom.
		switch(type) {
		case "default":
			return INTERSTITIAL_TYPE_DEFAULT;
		case "custom":
			return INTERSTITIAL_TYPE_CUSTOM;
		default:
			return INTERSTITIAL_TYPE_CUSTOM;
		}
	}
	
	public static ConfigManager getInstance() {
		return Instance.mInstance;
	}
	
	/**
	 * Holder class created on first access, giving one lazily built instance.
	 */
	private static class Instance {
		private static final ConfigManager mInstance = new ConfigManager();
	}
	
	private ConfigManager() {
		
	}
	
}
