/*
 * Immutable timed sample where only the ratio can be read back; duration is stored as given, not
 * checked against end minus start.
 */
package com.mitavio.booster.metrics.sample;

public class SampleRecord {

    private final long startTime;
    private final long endTime;
    private final long duration;
    private final float ratio;

    public SampleRecord(long startTime, long endTime, long duration, float ratio) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }


}
