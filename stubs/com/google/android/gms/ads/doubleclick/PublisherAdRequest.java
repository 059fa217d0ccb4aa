// Stand-in for Google Play services ads (DoubleClick for Publishers)
// com.google.android.gms.ads.doubleclick.PublisherAdRequest: an immutable request keeping its test devices
// and the custom targeting added to its Builder.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.AdStandIn;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PublisherAdRequest {

    private final Set<String> testDevices;
    private final Bundle customTargeting;

    private PublisherAdRequest(Builder builder) {
        this.testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
        this.customTargeting = new Bundle(builder.customTargeting);
    }

    /** The custom targeting key-values, one String value per key. */
    public Bundle getCustomTargeting() {
        return new Bundle(customTargeting);
    }

    /** True when this device's hashed ANDROID_ID was added with {@link Builder#addTestDevice(String)}. */
    public boolean isTestDevice(Context context) {
        return testDevices.contains(AdStandIn.hashedDeviceId(context));
    }

    public static final class Builder {

        private final Set<String> testDevices = new LinkedHashSet<>();
        private final Bundle customTargeting = new Bundle();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** A later value for the same key replaces the earlier one. */
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
