/*
 * Draws a repeating loading arc that alternates between two phases, each lasting duration
 * milliseconds and eased by a cubic path interpolator. start resets the clock and the phase. stop
 * only sets a flag, and finish, which notifies the callback, runs at the next phase boundary. draw
 * both renders and advances the phase, so it must be called every frame for the animation to
 * progress.
 */
package com.lordavio.piechart;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.animation.PathInterpolatorCompat;

class LoadingArcLayer implements ChartLayer {

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    private TimeInterpolator interpolator
            = PathInterpolatorCompat.create(.4f, 0, .2f, 1);

    private int duration;
    private int state;
    private long startTime;
    private boolean stopRequested;
    private final Callback callback;

    LoadingArcLayer(Callback callback) {
        this.callback = callback;
        initPaint();
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        state = 0;
        stopRequested = false;
    }

    @Override
    public void draw(Canvas canvas) {
        float referenceTime = (float) (System.currentTimeMillis() - startTime) / duration;
        float interpolatedTime = interpolator.getInterpolation(referenceTime);
        float startingAngle = -90f;
        // The eased fraction scales a full turn and moves the arc's start clockwise from the top.
        // For example, an eased value of 0.25 gives a sweep of 90 and a startAngle of 0. In phase
        // 0 the arc spans sweep degrees; in phase 1 it spans 360 minus sweep and ends at the top.
        float sweep = 360f * interpolatedTime;
        float startAngle = startingAngle + sweep;
        float sweepAngle = state == 0 ? sweep : 360f - sweep;

        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);

        // At the end of a phase the clock restarts and the phase flips, and a pending stop request
        // runs finish first.
        if (referenceTime >= 1) {
            startTime = System.currentTimeMillis();
            if (stopRequested) {
                finish();
            }
            state = state == 0 ? 1 : 0;
        }
    }

    public void finish() {
        startTime = 0;
        state = 0;
        stopRequested = false;
        callback.onFinished();
    }

    @Override
    public void stop() {
        stopRequested = true;
    }

    @Override
    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void setBounds(int leftRight, int topBottom) {
        bounds.set(leftRight, leftRight, topBottom, topBottom);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    void setColor(int color) {
        this.paint.setColor(color);
    }

    private void initPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
