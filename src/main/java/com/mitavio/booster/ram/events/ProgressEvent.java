package com.mitavio.booster.ram.events;

/**
 * Memory Estimator Progress Event
 *
 */
@SuppressWarnings("unused")
public class ProgressEvent {

    /**
     * Temporary recoverable memory
     */
    private final long mRecoverable;

    /**
     * Initializes a new instance of the ProgressEvent
     *
     * @param recoverable the current progress state
     */
    public ProgressEvent(long recoverable) {
        // Running total of estimated recoverable bytes so far, not a percentage.
        mRecoverable = recoverable;
    }

    /**
     * Gets the recoverable memory amount
     *
     * @return the recoverable amount of RAM
     */
    public long getRecoverable() {
        return mRecoverable;
    }
}
