/*
 * Carries a promo code's value, device hash, reference count and timestamp for the realtime
 * database; the public getters define the serialized properties, with timestamp written as the
 * server placeholder and the stored long reachable only through an excluded getter.
 */
package com.mitavio.booster.promocode.data.firebase;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.Map;

class PromoCodeEntity {

    private String value;
    private String deviceHash;
    private int refCount;
    private long timestamp;

    PromoCodeEntity() {
        // The no-argument form is needed for reads from the database and sets both strings to
        // empty and both numbers to 0.
        this("", "", 0, 0);
    }

    PromoCodeEntity(String value, String deviceHash) {
        // Used for fresh saves, where refCount and the timestamp field both start at 0.
        this(value, deviceHash, 0, 0);
    }

    PromoCodeEntity(String value, String deviceHash, int refCount, long timestamp) {
        this.value = value;
        this.deviceHash = deviceHash;
        this.refCount = refCount;
        this.timestamp = timestamp;
    }

    public String getValue() {
        return value;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public int getRefCount() {
        return refCount;
    }

    // Written as the server-side timestamp placeholder
    public Map<String, String> getTimestamp() {
        return ServerValue.TIMESTAMP;
    }

    /**
     * Excluded so the long is not serialized next to the timestamp placeholder.
     */
    @Exclude
    public long getTimestampLong() {
        return timestamp;
    }

}
