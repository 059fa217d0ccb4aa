/*
 * Holds process-wide ad settings in one lazily created instance and fills them from a
 * SessionConfiguration. configure turns the provider names into codes, changes the Facebook code
 * to another provider when the Facebook app package is missing, and copies the interstitial
 * limits. Until configure runs with a non-null config, the field defaults stay in force.
 */
package com.mitavio.booster.ads;

import android.content.Context;

import com.mitavio.booster.net.SessionConfiguration;
import com.lordavio.util.app.DeviceUtils;

public class AdsConfig {

  // Provider codes: 0 none, 1 StartApp, 2 Facebook, 3 DFP
  private int adsProvider = 0;

  private int promotedAdsProvider = 0;

  private boolean useInterstitials = true;

  private int interstitialMode = 0;

  private boolean closeInterstitial = true;

  private int actionCounter = 1;

  private int maxInterstitials = 3;

  private long minTimespan = 20000L;

  private AdsConfig() {
    //not available
  }

  public static AdsConfig getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public void configure(Context context, SessionConfiguration sessionConfig) {
    if (sessionConfig != null) {
      adsProvider = parseProvider(sessionConfig.getAdsProvider());
      // When Facebook is chosen but its app is not installed, the main provider falls back to DFP
      // (3), while the promoted provider below falls back to StartApp (1).
      if (adsProvider == 2) {
        if (!DeviceUtils.isPackageInstalled(context, "com.facebook.katana")) {
          adsProvider = 3;
        }
      }

      promotedAdsProvider = parseProvider(sessionConfig.getPromotedAdsProvider());
      if (promotedAdsProvider == 2) {
        if (!DeviceUtils.isPackageInstalled(context, "com.facebook.katana")) {
          promotedAdsProvider = 1;
        }
      }
      useInterstitials = sessionConfig.getUseInterstitials();
      // Interstitial mode is 1 only for StartApp and 0 for every other provider, after the
      // Facebook fallback has been applied.
      interstitialMode = adsProvider == 1
          ? 1
          : 0;
      closeInterstitial = sessionConfig.getCloseInterstitial();
      actionCounter = sessionConfig.getActionCounter();
      maxInterstitials = sessionConfig.getMaxInterstitials();
      minTimespan = sessionConfig.getMinTimespan();
    }
  }

  /**
   * Unknown names give 0; a null name throws NullPointerException from the string switch.
   */
  private int parseProvider(String name) {
    switch (name) {
      case "DFP":
        return 3;
      case "Facebook":
        return 2;
      case "StartApp":
        return 1;
      default:
        return 0;
    }
  }

  /**
   * The nested class is initialized on the first getInstance call, which gives lazy, thread-safe
   * creation without locking.
   */
  private static class InstanceHolder {

    private static final AdsConfig INSTANCE = new AdsConfig();
  }
}
