/*
 * Animates a filled disc that closes in from its rim. After a delay, each draw clips away a
 * shrinking inner circle, so the filled area grows from a thin ring to the full disc over the set
 * duration. Timing comes from the wall-clock time captured in start, so start must run before
 * draw. reset, stop and setStrokeWidth do nothing.
 */
package com.lordavio.piechart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;

public class DoneCircleRenderer implements ChartLayer {

    private final Path path = new Path();
    private final Paint paint = new Paint();

    private long startTime;
    private long duration;
    private int delayMs;
    private float centre;

    public DoneCircleRenderer() {
        initPaint();
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime < delayMs) {
            return;
        }
        // The fraction of the duration still left after the delay, clamped at 0. With duration
        // 200, delay 0 and 50 ms elapsed, it is 0.75, so the hole radius is 0.75 of the outer
        // radius.
        float pctRemaining = 1f - ((float) (elapsedTime - delayMs) / duration);
        pctRemaining = Math.max(pctRemaining, 0f);
        float circleX = centre;
        float centerY = centre;

        final float maxCircle = centre;
        float currentRadius = pctRemaining * maxCircle;
        if (path != null) {
            path.reset();
            path.addCircle(circleX, circleX, currentRadius, Path.Direction.CCW);
        }
        canvas.save();
        // DIFFERENCE clipping excludes the inner circle, so only the ring between currentRadius
        // and maxCircle is filled; once pctRemaining reaches 0 the whole disc is drawn.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawCircle(circleX, centerY, maxCircle, paint);
        canvas.restore();
    }

    public void reset() {
    }

    @Override
    public void stop() {
        //Empty implementation
    }

    @Override
    public void setBounds(int leftRight, int topBottom) {
        // The midpoint of the two bounds values; with bounds 16 and 184 it is 100. The same value
        // serves as the outer radius.
        centre = (leftRight + topBottom) / 2f;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    private void initPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0xFF7CB336);
    }

    public void setDelay(int delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public void setStrokeWidth(int width) {

    }
}
