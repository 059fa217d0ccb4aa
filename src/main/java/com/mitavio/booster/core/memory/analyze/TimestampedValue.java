/*
 * Pairs a value with a millisecond timestamp and counts it fresh while less than
 * Durations.fiveMinutes has passed. A timestamp of 0 is stale and a future one is fresh.
 */
package com.mitavio.booster.core.memory.analyze;

import com.mitavio.booster.Durations;

public class TimestampedValue<T> {
    private final T value;
    private long timestamp;

    public TimestampedValue(T value, long timestamp) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public boolean isFresh() {
        long timespan = System.currentTimeMillis() - timestamp;
        return timespan < Durations.fiveMinutes;
    }

    public T getValue() {
        return value;
    }
}
