/*
 * Reads named flags and values from the shared RemoteConfigManager instance on every call, with no
 * caching here, so callers see whatever that manager currently holds. Numeric switches count as on
 * only when the value is exactly 1, and any other number, including 2, reads as off.
 */
package com.mitavio.booster.util;

import com.sdk.config.RemoteConfigManager;

import java.util.Locale;

public class RemoteConfigValues {
    public static boolean isLaunchInterstitialEnabled() {
        return RemoteConfigManager.getInstance().getLong("show_launch_interstitial") == 1;
    }

    public static boolean isLoadingScreenEnabled() {
        return RemoteConfigManager.getInstance().getLong("show_loading_screen") == 1;
    }

    public static String getRemoteSegment() {
        return RemoteConfigManager.getInstance().getString("remote_segment");
    }

    public static long getCrossPromoFrequency() {
        return RemoteConfigManager.getInstance().getLong("set_fbs_crosspromo_freq");
    }

    public static long getInappTipAfterDays() {
        return RemoteConfigManager.getInstance().getLong("show_inapp_tip_after_days");
    }

    public static String getInviteEmailContent() {
        // Builds a language-specific key from the default locale, so a German locale asks for
        // "app_invite_email_content_de"; a null or empty answer falls back to the key without a
        // suffix.
        String appLaunchMessagePreference = "app_invite_email_content_" + Locale.getDefault().getLanguage();
        String result = RemoteConfigManager.getInstance().getString(appLaunchMessagePreference);
        if (result == null || result.isEmpty()) {
            result = RemoteConfigManager.getInstance().getString("app_invite_email_content");
        }
        return result;
    }

    public static String getInviteSegment() {
        return RemoteConfigManager.getInstance().getString("app_invite_segment");
    }

    /**
     * Unlike the switches above that compare a long with 1, this and the two methods below read
     * boolean values directly.
     */
    public static boolean isAdmobInterstitialEnabled() {
        return RemoteConfigManager.getInstance().getBoolean("enable_admob_interstitial");
    }

    public static boolean isWhatsappCardEnabled() {
        return RemoteConfigManager.getInstance().getBoolean("enable_whatsapp_card");
    }

    public static boolean isAdmobOthersEnabled() {
        return RemoteConfigManager.getInstance().getBoolean("enable_admob_others");
    }
}
