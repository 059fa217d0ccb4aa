package com.mitavio.booster.core.memory.internal.event;

public class ProgressEvent {

    private final int step;
    private final boolean running;

    public ProgressEvent(int step, boolean running) {
        this.step = step;
        this.running = running;
    }

    public boolean isRunning() {
        return running;
    }

    public int getStep() {
        return step;
    }
}
