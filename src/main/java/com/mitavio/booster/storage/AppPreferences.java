/*
 * Wraps five SharedPreferences files behind typed getters and setters. The default preferences
 * hold user settings and the invite, account and activation values. A private main file holds last
 * scan figures, timestamps, session counters, first-run flags and purchase states. Three more
 * files hold per-id analysis results, per-permission flags and the incentivized state. Every
 * setter commits with apply(), so the next getter sees the change at once while the disk write
 * happens in the background. Getters return a fixed default when a key is absent, and the settings
 * stored as strings are parsed inside try blocks.
 */
package com.mitavio.booster.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    private SharedPreferences defaultPrefs;
    private SharedPreferences mainPrefs;
    private SharedPreferences analysisPrefs;
    private SharedPreferences permissionPrefs;
    private SharedPreferences incentivizedPrefs;

    /**
     * All five files are opened once and held for the object's lifetime. Android returns one
     * SharedPreferences per name in a process, so every AppPreferences built from the same app
     * reads and writes the same data.
     */
    public AppPreferences(Context context) {
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.mainPrefs = context.getSharedPreferences("MainApplication__SharedPreferences", Context.MODE_PRIVATE);
        this.analysisPrefs = context.getSharedPreferences("AnalysisTasks", Context.MODE_PRIVATE);
        this.permissionPrefs = context.getSharedPreferences("Permissions", Context.MODE_PRIVATE);
        this.incentivizedPrefs = context.getSharedPreferences("Incentivized", Context.MODE_PRIVATE);
    }

    public boolean isStickyNotificationEnabled() {
        boolean res = false;
        try {
            // Absent key gives true, but a read that throws, for example because the key holds a
            // value of another type, gives false.
            res = defaultPrefs.getBoolean("pref_activate_sticky_notification_key", true);
        } catch (Exception e) {
            //ignore
        }
        return res;
    }

    public int getExecutionMode() {
        int res = 0;
        try {
            // Stored as a string and parsed. An absent key gives 2, but a value that does not
            // parse gives 0, because res keeps its initial 0.
            res = Integer.parseInt(defaultPrefs.getString("pref_execution_mode_key2", "2"));
        } catch (Exception e) {
            //ignore
        }
        return res;
    }

    public void setExecutionMode(int mode) {
        // Written as a string so that getExecutionMode can parse it back.
        defaultPrefs.edit().putString("pref_execution_mode_key2", String.valueOf(mode)).apply();
    }

    public long getExecutionRateMillis() {
        long res = 0;
        try {
            // The stored value is in hours and is converted to milliseconds: the default "3" gives
            // 3 × 60 × 60 × 1000 = 10,800,000. An unparsable value yields 0. The product is not
            // overflow-checked, so counts above about 2.56e12 hours wrap around.
            res = Long.parseLong(defaultPrefs.getString("pref_execution_rate_key", "3")) * 60 * 60 * 1000;
        } catch (Exception e) {
            //ignore
        }
        return res;
    }

    public void setLastJunkSize(long junkSize) {
        mainPrefs.edit().putLong("lastJunkSize", junkSize).apply();
    }

    public float getLastPerformance() {
        // Returns -1 until setLastPerformance has been called, so callers can tell a missing value
        // from a stored 0.
        return mainPrefs.getFloat("lastPerformance", -1);
    }

    public void setLastPerformance(float performance) {
        mainPrefs.edit().putFloat("lastPerformance", performance).apply();
    }

    public float getLastMemory() {
        // Same -1 default as getLastPerformance.
        return mainPrefs.getFloat("lastMemory", -1);
    }

    public void setLastMemory(float memoryInUse) {
        mainPrefs.edit().putFloat("lastMemory", memoryInUse).apply();
    }

    public void setLastMemoryRecoverable(long memoryRecoverable) {
        mainPrefs.edit().putLong("lastMemoryRecoverable", memoryRecoverable).apply();
    }

    public void setLastMemoryFree(long memoryFree) {
        mainPrefs.edit().putLong("lastMemoryFree", memoryFree).apply();
    }

    public void setLastMemoryTotal(long memoryTotal) {
        mainPrefs.edit().putLong("lastMemoryTotal", memoryTotal).apply();
    }

    public long getLastMemoryCleanTimestamp() {
        // 0 means no timestamp has been stored.
        return mainPrefs.getLong("lastMemoryCleanTimestamp", 0);
    }

    public void setLastMemoryCleanTimestamp(long timestamp) {
        mainPrefs.edit().putLong("lastMemoryCleanTimestamp", timestamp).apply();
    }

    public long getLastMemoryJunkTimestamp() {
        return mainPrefs.getLong("lastMemoryJunkTimestamp", 0);
    }

    public void setLastMemoryJunkTimestamp(long timestamp) {
        mainPrefs.edit().putLong("lastMemoryJunkTimestamp", timestamp).apply();
    }

    public long getLastWhatsAppFilesSize() {
        return mainPrefs.getLong("lastWhatsAppFilesSize", 0);
    }

    public void setLastWhatsAppFilesSize(long timestamp) {
        // Despite the parameter name, the value goes to the lastWhatsAppFilesSize key read by
        // getLastWhatsAppFilesSize.
        mainPrefs.edit().putLong("lastWhatsAppFilesSize", timestamp).apply();
    }

    public boolean isFirstRun() {
        // Defaults to true, so a fresh install reports first run until setFirstRun(false) is
        // stored.
        return mainPrefs.getBoolean("firstRun", true);
    }

    public void setFirstRun(boolean firstRun) {
        mainPrefs.edit().putBoolean("firstRun", firstRun).apply();
    }

    public boolean isFirstCatalogPageActivated() {
        return mainPrefs.getBoolean("firstCatalogPageActivation", false);
    }

    public void setFirstCatalogPageActivation(boolean firstCatalogPageActivation) {
        mainPrefs.edit().putBoolean("firstCatalogPageActivation", firstCatalogPageActivation).apply();
    }

    public long getLastNotificationTime() {
        // This key is in the main file and separate from the post notification time that
        // PostNotificationProvider keeps in its own file.
        return mainPrefs.getLong("lastNotificationTime", 0);
    }

    public void setLastNotificationTime(long time) {
        mainPrefs.edit().putLong("lastNotificationTime", time).apply();
    }

    public long getLastBoostTime() {
        return mainPrefs.getLong("lastBoostTime", 0);
    }

    public void setLastBoostTime(long time) {
        mainPrefs.edit().putLong("lastBoostTime", time).apply();
    }

    /**
     * rawSessionCount and sessionCount are separate keys, and nothing in this class keeps them in
     * step.
     */
    public long getRawSessionCount() {
        return mainPrefs.getLong("rawSessionCount", 0);
    }

    public void setRawSessionCount(long sessionCount) {
        mainPrefs.edit().putLong("rawSessionCount", sessionCount).apply();
    }

    public long getSessionCount() {
        return mainPrefs.getLong("sessionCount", 0);
    }

    public void setSessionCount(long sessionCount) {
        mainPrefs.edit().putLong("sessionCount", sessionCount).apply();
    }

    public long getFirstSessionTimestamp() {
        return mainPrefs.getLong("firstSessionTimestamp", 0);
    }

    public void setFirstSessionTimestamp(long time) {
        mainPrefs.edit().putLong("firstSessionTimestamp", time).apply();
    }

    public long getLastSessionTimestamp() {
        return mainPrefs.getLong("lastSessionTimestamp", 0);
    }

    public void setLastSessionTimestamp(long lastSession) {
        mainPrefs.edit().putLong("lastSessionTimestamp", lastSession).apply();
    }

    public void setOriginalVersionName(String versionName) {
        mainPrefs.edit().putString("originalVersionName", versionName).apply();
    }

    public String getUniqueUserId() {
        return mainPrefs.getString("uniqueUserId", "");
    }

    public void setUniqueUserId(String userId) {
        mainPrefs.edit().putString("uniqueUserId", userId).apply();
    }

    public int getNoAdsPurchase() {
        // The three purchase getters default to 1 when nothing is stored; callers decide what each
        // int value means.
        return mainPrefs.getInt("noAdsPurchase", 1);
    }

    public void setNoAdsPurchase(int purchaseType) {
        mainPrefs.edit().putInt("noAdsPurchase", purchaseType).apply();
    }

    public int getAutoManagementPurchase() {
        return mainPrefs.getInt("autoManagementPurchase", 1);
    }

    public void setAutoManagementPurchase(int type) {
        mainPrefs.edit().putInt("autoManagementPurchase", type).apply();
    }

    public int getTurboBoosterPurchase() {
        return mainPrefs.getInt("turboBoosterPurchase", 1);
    }

    public void setTurboBoosterPurchase(int type) {
        mainPrefs.edit().putInt("turboBoosterPurchase", type).apply();
    }

    public int getStickyNotificationType() {
        int res = 1;
        try {
            // Unlike getExecutionMode, a parse failure here keeps the default 1, because res
            // starts at 1.
            res = Integer.parseInt(defaultPrefs.getString("pref_sticky_notification_type", String.valueOf(1)));
        } catch (Exception e) {
            //ignore
        }
        return res;
    }

    public boolean isTipsNotificationEnabled() {
        // Read without a try block, so a value of another type under this key throws instead of
        // falling back to true.
        return defaultPrefs.getBoolean("pref_notification_tips", true);
    }

    public boolean isOtherNotificationsEnabled() {
        return defaultPrefs.getBoolean("pref_notification_others", true);
    }

    public String getAnalysisResult(int id) {
        // Keys are built per id, so id 7 uses analysisResult7 here and analysisResultTimestamp7
        // for its timestamp.
        return analysisPrefs.getString("analysisResult" + id, "");
    }

    public void setAnalysisResult(int id, String result) {
        analysisPrefs.edit().putString("analysisResult" + id, result).apply();
    }

    public long getAnalysisResultTimestamp(int id) {
        return analysisPrefs.getLong("analysisResultTimestamp" + id, 0);
    }

    public void setAnalysisResultTimestamp(int id, long timestamp) {
        analysisPrefs.edit().putLong("analysisResultTimestamp" + id, timestamp).apply();
    }

    public void clearAnalysisResult(int id) {
        // Two separate edits, each applied on its own; removing a key that is not present changes
        // nothing.
        analysisPrefs.edit().remove("analysisResult" + id).apply();
        analysisPrefs.edit().remove("analysisResultTimestamp" + id).apply();
    }

    public boolean isPermissionGranted(String permission) {
        // The permission string itself is the key; a permission that was never set reads as false.
        return permissionPrefs.getBoolean(permission, false);
    }

    public void setPermissionGranted(String permission, boolean granted) {
        permissionPrefs.edit().putBoolean(permission, granted).apply();
    }

    public boolean isIncentivizedEnabled() {
        return incentivizedPrefs.getBoolean("incentivizedEnabled", false);
    }

    public void setIncentivizedEnabled(boolean enabled) {
        incentivizedPrefs.edit().putBoolean("incentivizedEnabled", enabled).apply();
    }

    public long getIncentivizedEnabledTimestamp() {
        return incentivizedPrefs.getLong("incentivizedEnabledTimestamp", 0);
    }

    public void setIncentivizedEnabledTimestamp(long timestamp) {
        incentivizedPrefs.edit().putLong("incentivizedEnabledTimestamp", timestamp).apply();
    }

    public boolean isProPurchaseEnabled() {
        // Defaults to true and lives in the default file, unlike the int purchase states in the
        // main file.
        return defaultPrefs.getBoolean("purchaseProEnabled", true);
    }

    public void setProPurchaseEnabled(boolean enabled) {
        defaultPrefs.edit().putBoolean("purchaseProEnabled", enabled).apply();
    }

    public String getAppInvitePromoCode() {
        // Returns null when no promo code is stored.
        return defaultPrefs.getString("appInvitePromoCode", null);
    }

    public void setAppInvitePromoCode(String promoCode) {
        if (promoCode != null) {
            defaultPrefs.edit().putString("appInvitePromoCode", promoCode).apply();
        } else {
            // Passing null clears both the promo code and the invite segment in one edit, so this
            // path never leaves a segment without its code.
            defaultPrefs.edit().remove("appInvitePromoCode").remove("appInviteSegment").apply();
        }
    }

    public String getAppInviteSegment() {
        return defaultPrefs.getString("appInviteSegment", null);
    }

    public void setAppInviteSegment(String segment) {
        defaultPrefs.edit().putString("appInviteSegment", segment).apply();
    }

    public int getAppInviteReferrals() {
        return defaultPrefs.getInt("appInviteReferrals", 0);
    }

    public void setAppInviteReferrals(int referrals) {
        defaultPrefs.edit().putInt("appInviteReferrals", referrals).apply();
    }

    public String getUserUid() {
        return defaultPrefs.getString("userUid", null);
    }

    public void setUserUid(String uid) {
        defaultPrefs.edit().putString("userUid", uid).apply();
    }

    public String getUserHash() {
        return defaultPrefs.getString("userHash", null);
    }

    public void setUserHash(String hash) {
        defaultPrefs.edit().putString("userHash", hash).apply();
    }

    public long getActivationTimestamp() {
        return defaultPrefs.getLong("activationTimestamp", 0);
    }

    public void setActivationTimestamp(long timestamp) {
        defaultPrefs.edit().putLong("activationTimestamp", timestamp).apply();
    }

    public String getActivationHash() {
        return defaultPrefs.getString("activationHash", null);
    }

    public void setActivationHash(String hash) {
        defaultPrefs.edit().putString("activationHash", hash).apply();
    }
}
