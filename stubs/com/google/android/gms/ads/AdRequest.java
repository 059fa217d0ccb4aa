// Stand-in for Google Play services ads (AdMob) com.google.android.gms.ads.AdRequest: an immutable request
// that keeps the test devices added to its Builder.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdStandIn;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    /**
     * True when this device's hashed ANDROID_ID (upper-case MD5 hex, the id the SDK logs) was added
     * with {@link Builder#addTestDevice(String)}.
     */
    public boolean isTestDevice(Context context) {
        return testDevices.contains(AdStandIn.hashedDeviceId(context));
    }

    public static final class Builder {

        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
