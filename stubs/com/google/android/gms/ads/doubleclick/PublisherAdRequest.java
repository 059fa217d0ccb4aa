// Stand-in for Google Play services ads (DoubleClick for Publishers)
// com.google.android.gms.ads.doubleclick.PublisherAdRequest: an immutable request keeping its test devices;
// the custom targeting added to its Builder is for an ad server, which there is none of here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.internal.AdStandIn;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PublisherAdRequest {

    private final Set<String> testDevices;

    private PublisherAdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    /** True when this device's hashed ANDROID_ID was added with {@link Builder#addTestDevice(String)}. */
    public boolean isTestDevice(Context context) {
        return testDevices.contains(AdStandIn.hashedDeviceId(context));
    }

    public static final class Builder {

        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
