package com.mitavio.booster.usage.sample;

/**
 * This represents a usage ratio event.
 * It is used as data transport object.
 *
 */
public class UsageSample {

    private final float ratio;
    private final long timeoutMs;
    private final boolean foreground;

    /**
     * The fields are set once here and never change.
     */
    public UsageSample(float ratio, long timeoutMs, boolean foreground) {
        this.ratio = ratio;
        this.timeoutMs = timeoutMs;
        this.foreground = foreground;
    }

    public float getRatio() {
        return ratio;
    }
}
