/*
 * Holds an activation time as a long for the realtime database, where the serialized property
 * getter returns the server timestamp placeholder and the long is reachable only through an
 * excluded getter.
 */
package com.mitavio.booster.activation.data.firebase;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.Map;

public class ActivationEntity {

    private long activationTimestamp;

    /**
     * The no-argument form is needed for reads from the database and also serves as a write
     * payload.
     */
    public ActivationEntity() {
    }

    public ActivationEntity(long activationTimestamp) {
        this.activationTimestamp = activationTimestamp;
    }

    // Written as the server-side timestamp placeholder
    public Map<String, String> getActivationTimestamp() {
        return ServerValue.TIMESTAMP;
    }

    /**
     * Excluded so the long is not serialized as a second timestamp property.
     */
    @Exclude
    public long getActivationTimestampLong() {
        return activationTimestamp;
    }

}
