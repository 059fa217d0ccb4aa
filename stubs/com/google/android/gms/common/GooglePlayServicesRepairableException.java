// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException
// (play-services-basement 10/11): Play services are unavailable in a way the user can repair
// (install, update or enable them). The real class extends UserRecoverableException.
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(int connectionStatusCode, String msg, Intent intent) {
        super(msg);
    }
}
