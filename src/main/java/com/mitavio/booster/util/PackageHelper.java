/*
 * Answers questions about this app's build and about other installed packages, and shows or hides
 * a launcher alias based on them. Free and pro builds are told apart only by whether the package
 * name contains ".pro". Installed-package checks go through DeviceUtils.isPackageInstalled.
 * updateAliasVisibility combines these checks and passes the outcome to setAliasEnabled.
 */
package com.mitavio.booster.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.lordavio.util.app.DeviceUtils;

public class PackageHelper {

    public static boolean isProBuild(final Context context) {
        String packageName = context.getPackageName();
        // This is a substring test, so "com.mitavio.booster.pro" counts as pro; a null package
        // name is neither pro nor free.
        return packageName != null && packageName.contains(".pro");
    }

    public static boolean isFreeBuild(final Context context) {
        String packageName = context.getPackageName();
        return packageName != null && !packageName.contains(".pro");
    }

    public static boolean isProInstalled(final Context context) {
        // Returns true for the pro build itself, so in updateAliasVisibility the result only
        // matters for the free build, where it asks whether the pro package is installed.
        return isProBuild(context) || DeviceUtils.isPackageInstalled(context, "com.mitavio.booster.pro");
    }

    private static boolean isLordavioInstalled(final Context context) {
        return DeviceUtils.isPackageInstalled(context, "com.lordavio");
    }

    public static boolean isWhatsappInstalled(final Context context) {
        return DeviceUtils.isPackageInstalled(context, "com.whatsapp");
    }

    public static String getAppLabel(Context context, String packageName) {
        // Starts empty, so an unknown package yields "" rather than null or an exception.
        String label = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            label = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException nameEx) {
            // ok
        }
        return label;
    }

    /**
     * The launcher alias is hidden when a free build sees the pro app installed, or whenever the
     * package checked by isLordavioInstalled is present; otherwise it is shown.
     */
    public static void updateAliasVisibility(final Context context) {
        boolean enable = true;
        if (isFreeBuild(context)) {
            if (isProInstalled(context)) {
                enable = false;
            }
        }
        if (isLordavioInstalled(context)) {
            enable = false;
        }
        setAliasEnabled(context, enable);
    }

    private static void setAliasEnabled(final Context context, boolean enabled) {
        int enableState = enabled ?
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();

        // The alias class name is built from the running package name, so each build toggles its
        // own alias; DONT_KILL_APP keeps the app's process alive while the setting changes.
        ComponentName aliasComponentName = new ComponentName(packageName, packageName + ".AppInfoActivityAlias");
        packageManager.setComponentEnabledSetting(aliasComponentName,
                enableState, PackageManager.DONT_KILL_APP);
    }
}
