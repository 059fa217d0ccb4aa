/*
 * Immutable progress marker holding a step index and whether that step has finished, posted on the
 * EventBus by the memory interactors.
 */
package com.mitavio.booster.core.memory.internal.event;

public class ProgressEvent {

    private final int step;
    private final boolean finished;

    public ProgressEvent(int step, boolean finished) {
        this.step = step;
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getStep() {
        return step;
    }
}
