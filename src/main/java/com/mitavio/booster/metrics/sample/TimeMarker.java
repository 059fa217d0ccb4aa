/*
 * Immutable wrapper around one timestamp, which has no getter.
 */
package com.mitavio.booster.metrics.sample;

public class TimeMarker {

    private final long timestamp;

    public TimeMarker(long timestamp) {
        this.timestamp = timestamp;
    }


}
