/*
 * Draws the text in the middle of the chart for a PieChartTextBuilder: either a number counted up
 * with the same easing and duration as the arcs, or a fixed string, plus an optional subtitle.
 * setLabel must come before drawing, and it sets up both paints from the builder. ArcLayer
 * forwards setBounds and setDuration here, and start restarts the count.
 */
package com.lordavio.piechart;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.animation.PathInterpolatorCompat;

/**
 * Draws a main line and an optional subtitle, both centred on the chart. Nothing is drawn until a
 * label is set.
 */
class CenterText implements Renderer {

    private long startTime;
    private long duration;
    private float centre;

    private Paint mainPaint = new Paint();
    private Paint subPaint = new Paint();

    private PieChartTextBuilder label;
    private TimeInterpolator interpolator = PathInterpolatorCompat.create(0.2f, 0.0f, 0.0f, 0.6f);

    void setLabel(PieChartTextBuilder label) {
        this.label = label;
        configurePaints();
    }

    void setBounds(int padding, int bounds) {
        // Midpoint of the chart bounds, used for both x and y.
        centre = (padding + bounds) / 2f;
    }

    void start() {
        startTime = System.currentTimeMillis();
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void draw(Canvas canvas) {
        if (label != null) {
            String text;
            if (label.showsLabel()) {
                // Uses the same elapsed fraction and easing curve as ArcLayer, so the number
                // reaches its full value as the arc sweep ends.
                float interpolation = (float) (System.currentTimeMillis() - startTime) / duration;
                float value = interpolator.getInterpolation(interpolation);
                text = label.formatValue(value);
            } else {
                text = label.getLabel();
            }
            String subtitle = label.getSubtitle();

            drawMainText(canvas, text, subtitle);
            drawSubText(canvas, text, subtitle);
        }
    }

    private void drawMainText(Canvas canvas, String text, String subtitle) {
        if (text != null && !text.isEmpty()) {
            Rect mainBounds = new Rect();
            // Bounds are measured on each draw because the animated text changes as the value
            // counts.
            mainPaint.getTextBounds(text, 0, text.length(), mainBounds);

            float x = centre;
            // The baseline is shifted down by half the text height so the glyphs sit vertically
            // centred on the centre point.
            float y = centre + mainBounds.height() / 2.0f;

            // e.g. with an offset of -40, the main baseline lands at centre - 20 and the subtitle
            // baseline at centre + its height + 20, so the two lines part evenly.
            if (subtitle != null && !subtitle.isEmpty()) {
                // With a subtitle, the main baseline sits at the centre plus half of
                // getSubTextOffset.
                // A negative value lifts it.
                y = y - (mainBounds.height() / 2.0f) + label.getSubTextOffset() / 2.0f;
            }

            canvas.drawText(text, x, y, mainPaint);
        }
    }

    private void drawSubText(Canvas canvas, String text, String subtitle) {
        if (subtitle != null && !subtitle.isEmpty()) {
            Rect subBounds = new Rect();
            subPaint.getTextBounds(subtitle, 0, subtitle.length(), subBounds);

            float x = centre;
            float y = centre + subBounds.height() / 2.0f;

            if (text != null && !text.isEmpty()) {
                // With main text present, the subtitle goes a full text height below the centre,
                // minus half of getSubTextOffset.
                y = y + (subBounds.height() / 2.0f) - label.getSubTextOffset() / 2.0f;
            }

            canvas.drawText(subtitle, x, y, subPaint);
        }
    }

    private void configurePaints() {
        mainPaint.setColor(label.getLabelColor());
        mainPaint.setTextSize(label.getTextSize());
        mainPaint.setAntiAlias(true);
        mainPaint.setTextAlign(Paint.Align.CENTER);
        // The subtitle paint is copied from the main paint, so it shares colour, antialiasing and
        // centre alignment and differs only in size.
        subPaint = new Paint(mainPaint);
        subPaint.setTextSize(label.getSubTextSize());
    }
}
