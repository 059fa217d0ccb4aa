package com.mitavio.booster.billing;

import android.content.Context;

import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.PackageHelper;
import com.lordavio.util.app.DeviceUtils;

/**
 * Provides access to features (based on user purchases).
 */

public class FeatureGate {
  /**
   * Checks if "No Ads" feature is unlocked or not.
   *
   * @param context application context
   * @param storage store to read user preferences
   * @return true if no ads feature is unlocked, false otherwise
   */
  public static boolean isNoAdsUnlocked(Context context, AppPreferences storage) {
    return storage.getNoAdsPurchase() == 0 | isProUnlocked(context, storage);
  }

  /**
   * Checks if "Auto Management" feature is unlocked or not.
   *
   * @param context application context
   * @param storage store to read user preferences
   * @return true if auto management feature is unlocked, false otherwise
   */
  public static boolean isAutoManagementUnlocked(Context context, AppPreferences storage) {
    return storage.getAutoManagementPurchase() == 0 | isProUnlocked(context, storage);
  }

  /**
   * Checks if "Pro" feature is unlocked or not.
   *
   * @param context application context
   * @param storage store to read user preferences
   * @return true is pro featured is unlocked, false otherwise
   */
  public static boolean isProUnlocked(Context context, AppPreferences storage) {
    boolean unlocked = storage.getTurboBoosterPurchase() == 0
        || DeviceUtils.isPackageInstalled(context, "com.apptrybe");
    if (!unlocked) {
      unlocked = PackageHelper.isProBuild(context);
    }
    return unlocked;
  }
}
