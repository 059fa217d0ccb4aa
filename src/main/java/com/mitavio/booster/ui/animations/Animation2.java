/*
 * A time-based animation step that the controller drives. update takes the time elapsed on the
 * controller's clock and holds the animation until startTime + delay has passed. After that it
 * hands tick the time since the animation's own start, until a non-zero duration is exceeded. The
 * boolean result means keep the animation, and the controller drops it on false.
 */
package com.mitavio.booster.ui.animations;

import android.content.Context;
import android.graphics.Canvas;

public abstract class Animation2 {

    private long delay = 0;
    private long duration = 0;
    private long startTime = 0;

    private AnimationController controller = null;

    public void setDelay(final long delay) {
        this.delay = delay;
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void setController(final AnimationController controller) {
        this.controller = controller;
    }

    /**
     * With startTime 0, delay 500 and duration 1000: at 400 it waits and returns true, at 900 it
     * calls tick(400), and at 1600 the time of 1100 has passed the duration.
     */
    public boolean update(final long milliseconds) {
        if (this.startTime + this.delay >= milliseconds) {
            return true;
        }

        final long dur = milliseconds - this.delay - this.startTime;
        // A duration of zero means no time limit; the animation then ends only when tick returns
        // false.
        if (this.duration != 0 && dur > this.duration) {
            // Past its duration the animation reports false only once a controller has been set;
            // without one it keeps reporting true and is never drawn again by tick.
            return this.controller == null;
        }

        return this.tick(dur);
    }

    public abstract void onSizeChanged(Context context, int w, int h);

    public abstract void draw(Canvas canvas);

    protected abstract boolean tick(long milliseconds);

}
