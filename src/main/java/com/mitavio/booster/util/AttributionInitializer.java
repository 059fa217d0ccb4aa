/*
 * Starts AppsFlyer tracking for an activity's application. When Google Play services is available,
 * it also turns on uninstall tracking. On API levels above 19 it then passes the advertising id
 * and, if permitted, the phone device id to AppsFlyer from a background thread. A null activity
 * skips everything.
 */
package com.mitavio.booster.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lordavio.util.permission.PermissionChecker;

import java.io.IOException;

public class AttributionInitializer {
    public static void initAttribution(Activity activity) {
        final Context appContext;

        if (activity != null) {
            // Tracking starts before the Play services check, so it runs even on devices where
            // Play services is missing.
            AppsFlyerLib.getInstance().startTracking(activity.getApplication(), "null");

            appContext = activity.getApplicationContext();
            if (isPlayServicesAvailable(appContext)) {
                AppsFlyerLib.getInstance().enableUninstallTracking("null");

                // The test is strictly greater than 19, so API 19 itself is excluded and the id
                // lookup runs only on API 20 and up.
                if (Build.VERSION.SDK_INT > 19) {
                    // Request the advertising id in a background thread because it
                    // requires a blocking call
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Any of the three caught failures only prints a stack trace and
                            // leaves the id null. setAndroidIdData is then skipped, and the thread
                            // still moves on to the device id step.
                            String advertising_id = null;
                            AdvertisingIdClient.Info idInfo;
                            try {
                                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                                if (idInfo != null) {
                                    advertising_id = idInfo.getId();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (GooglePlayServicesNotAvailableException e) {
                                e.printStackTrace();
                            } catch (GooglePlayServicesRepairableException e) {
                                e.printStackTrace();
                            }
                            // A lookup that returns null info also leaves the id null, so nothing
                            // is sent in that case either.
                            if (advertising_id != null) {
                                AppsFlyerLib.getInstance().setAndroidIdData(advertising_id);
                            }

                            // Get device id
                            if (PermissionChecker.isPermissionGranted(appContext, Manifest.permission.READ_PHONE_STATE)) {
                                // Reached only when READ_PHONE_STATE is granted. A null or empty
                                // id from TelephonyManager is not forwarded.
                                String deviceId = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                if (deviceId != null && !deviceId.isEmpty()) {
                                    AppsFlyerLib.getInstance().setImeiData(deviceId);
                                }
                            }
                        }
                    }).start();
                }
            }
        }
    }

    private static boolean isPlayServicesAvailable(Context appContext) {
        // Only ConnectionResult.SUCCESS counts as available. Every other status, such as missing
        // or needing an update, returns false and skips uninstall tracking and the id thread.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext.getApplicationContext());

        return code == ConnectionResult.SUCCESS;
    }
}
