/*
 * Immutable event naming a junk type and whether its clean step has started (false) or finished
 * (true); CleanExecutor posts both.
 */
package com.mitavio.booster.domain.junkprogress;

public final class JunkProgressEvent {

    private final int type;
    private final boolean finished;

    public JunkProgressEvent(int type, boolean finished) {
        this.type = type;
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getType() {
        return type;
    }
}
