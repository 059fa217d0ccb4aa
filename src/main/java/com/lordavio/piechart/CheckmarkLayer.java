/*
 * Draws a three-point tick at the chart centre that strokes in after a delay. The polyline is
 * built once, scaled through the matrix by four times the display density, and on each draw the
 * portion matching the elapsed fraction is taken, scaled and moved to the centre. start stamps the
 * clock, while setDelay, setDuration and setBounds set the timing and the centre.
 */
package com.lordavio.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Draws a tick centred on the chart that strokes in progressively once the delay has passed.
 */
public class CheckmarkLayer implements ChartLayer {

    private long startTime;
    private long duration;
    private long delay;
    private float centre;

    private final PolylinePath path = new PolylinePath();
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();

    public CheckmarkLayer(Context context) {
        buildCheckmark();
        setupPaint();
        setupScale(context);
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - startTime;
        // Nothing is drawn until the delay has passed.
        if (elapsedTime >= delay) {
            float elapsedTimeWithoutDelay = elapsedTime - delay;
            // e.g. with a 200 ms delay and a 400 ms duration, 400 ms after start gives (400 - 200)
            // / 400 = 0.5, so half the tick shows; from 600 ms on, the fraction stays at 1.
            float timePercentage = Math.min(elapsedTimeWithoutDelay / duration, 1);

            float cx = centre;
            float cy = centre;

            Path partialPath = path.getPartialPath(timePercentage);
            partialPath.transform(matrix);

            canvas.save();
            // The tick's points lie around the origin, so translating the canvas to the centre
            // places the tick there.
            canvas.translate(cx, cy);
            canvas.drawPath(partialPath, paint);
            canvas.restore();
        }
    }

    public void reset() {
    }

    @Override
    public void stop() {
        //Do nothing
    }

    @Override
    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void setBounds(int padding, int horizontalBounds) {
        centre = (padding + horizontalBounds) / 2f;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    void setColor(int color) {
        paint.setColor(color);
    }

    private void buildCheckmark() {
        path.addPoint(-8.1f, 0.5f)
                .addPoint(-3.0f, 5.6f)
                .addPoint(8.3f, -5.7f)
                .normalize();
    }

    private void setupPaint() {
        paint.setStyle(Paint.Style.STROKE);
    }

    private void setupScale(Context context) {
        // Multiplying by density makes the tick's size follow density-independent units rather
        // than raw pixels.
        float scale = 4 * context.getResources().getDisplayMetrics().density;

        matrix.setScale(scale, scale);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
