/*
 * Reports the active network as one of three strings. It returns "none" when the context, the
 * ConnectivityManager or the active network is missing. It returns "wifi" for TYPE_WIFI and
 * "mobile" for every other network type.
 */
package com.mitavio.booster.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtils {

    public static String getConnectionType(Context context) {
        String connectionType = "none";
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
            if (networkInfo != null) {
                connectionType = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
            }
        }
        return connectionType;
    }

}
