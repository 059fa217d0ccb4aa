// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException
// (play-services-basement 10/11): Play services are missing and cannot be repaired by the user.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
