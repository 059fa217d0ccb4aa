// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base 10/11).
// Like the real check it asks the package manager about the Google Play services package
// (com.google.android.gms): absent -> SERVICE_MISSING, older than this client needs ->
// SERVICE_VERSION_UPDATE_REQUIRED, disabled -> SERVICE_DISABLED, else SUCCESS. The real one also
// verifies Google's signing certificate, which cannot be done here. Where the package is not
// installed (as under Robolectric unless a test installs it) the answer is SERVICE_MISSING.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {

    /** The minimum Play services version of the 11.0 client libraries. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 11020000;

    static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (info.versionCode < GOOGLE_PLAY_SERVICES_VERSION_CODE) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        if (appInfo != null && !appInfo.enabled) {
            return ConnectionResult.SERVICE_DISABLED;
        }
        return ConnectionResult.SUCCESS;
    }
}
