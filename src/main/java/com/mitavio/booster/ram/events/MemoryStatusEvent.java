package com.mitavio.booster.ram.events;

/**
 * Memory status event
 *
 */
@SuppressWarnings("unused")
public class MemoryStatusEvent {

    /**
     * Total memory amount
     */
    private final long mTotal;

    /**
     * Free memory amount
     */
    private final long mFree;

    /**
     * Recoverable memory amount
     */
    private final long mRecoverable;

    /**
     * Memory gain factor
     */
    private final float mFactor;

    /**
     * Initializes a new instance of the MemoryStatusEvent
     *
     * @param total the total memory amount
     * @param free the free memory amount
     * @param recoverable the recoverable amount of memory
     * @param factor the memory gain factor
     */
    public MemoryStatusEvent(long total, long free, long recoverable, float factor) {
        // RAMChecker posts this sticky with factor between 5 and 100. The recoverable amount is
        // the byte estimate from RAMPredictor.
        mTotal = total;
        mFree = free;
        mRecoverable = recoverable;
        mFactor = factor;
    }

    /**
     * Gets the total memory amount
     *
     * @return the total amount of RAM
     */
    public long getTotal() {
        return mTotal;
    }

    /**
     * Gets the free memory amount
     *
     * @return the free amount of RAM
     */
    public long getFree() {
        return mFree;
    }

    /**
     * Gets the recoverable memory amount
     *
     * @return the recoverable amount of RAM
     */
    public long getRecoverable() {
        return mRecoverable;
    }

    /**
     * Gets the recoverable memory factor
     *
     * @return the recoverable factor
     */
    public float getFactor() {
        return mFactor;
    }
}
