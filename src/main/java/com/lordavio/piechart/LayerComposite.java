/*
 * Plays a completion animation by drawing three layers each frame in a fixed order: the done disc,
 * then the ring, then the checkmark on top. The constructor fixes the timing: the disc fills over
 * 200 ms from the start, and the checkmark runs for 300 ms after a 200 ms delay. The sequence
 * therefore lasts 500 ms, which draw uses to decide when to call finish. Stroke, colour and bounds
 * settings are passed down to the sub-layers, and setDuration is ignored.
 */
package com.lordavio.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

class LayerComposite implements ChartLayer {

    private final DoneCircleRenderer doneLayer = new DoneCircleRenderer();
    private final CheckmarkLayer progressLayer;
    private final ArcRenderer ringLayer = new ArcRenderer();
    private final Paint paint = new Paint();
    private final Callback callback;

    private long startTime;

    LayerComposite(Context context, Callback callback) {
        this.callback = callback;
        progressLayer = new CheckmarkLayer(context);
        doneLayer.setDuration(200);
        doneLayer.setDelay(0);

        progressLayer.setDuration(300);
        progressLayer.setDelay(200);
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        doneLayer.start();
        progressLayer.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // Progress through the 500 ms sequence, capped at 1; at 250 ms it is 0.5.
        float pct = Math.min((System.currentTimeMillis() - startTime) / 500f, 1);
        doneLayer.draw(canvas);
        ringLayer.draw(canvas);
        progressLayer.draw(canvas);

        // Once 500 ms have passed, every further draw calls finish, and so the callback, again
        // until start resets startTime.
        if (pct == 1) {
            finish();
        }
    }

    public void finish() {
        doneLayer.reset();
        progressLayer.reset();
        callback.onFinished();
    }

    @Override
    public void stop() {
        doneLayer.stop();
        progressLayer.stop();
    }

    @Override
    public void setStrokeWidth(int width) {
        progressLayer.setStrokeWidth(width);
        ringLayer.setStrokeWidth(width);
        paint.setStrokeWidth(width);
    }

    void setColor(int color) {
        progressLayer.setColor(color);
        ringLayer.setColor(color);
    }

    @Override
    public void setBounds(int leftRight, int topBottom) {
        doneLayer.setBounds(leftRight, topBottom);
        progressLayer.setBounds(leftRight, topBottom);
        ringLayer.setBounds(leftRight, topBottom);
    }

    @Override
    public void setDuration(int duration) {

    }

    public void setDoneColor(int color) {
        doneLayer.setColor(color);
    }
}
