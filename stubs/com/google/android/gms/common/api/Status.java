// Stand-in for com.google.android.gms.common.api.Status (play-services-basement 10/11): a status
// code, 0 (CommonStatusCodes.SUCCESS) meaning success.
package com.google.android.gms.common.api;

public final class Status implements Result {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
