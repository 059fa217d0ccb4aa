/*
 * Animates a ring of coloured arcs, one per ChartSeries, sweeping clockwise from the top over the
 * set duration while a CenterText label in the middle animates alongside it. addSegment turns each
 * percentage into a degree range that starts where the arcs already added end. start stamps the
 * clock, and each draw call compares the eased elapsed fraction with every arc's range. Once the
 * sweep reaches 360 degrees, the layer reports completion through the Callback it was given.
 */
package com.lordavio.piechart;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.animation.PathInterpolatorCompat;

import java.util.Iterator;
import java.util.LinkedList;

class ArcLayer implements ChartLayer {

    private final Callback callback;

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    private long startTime;

    private int duration;

    private TimeInterpolator interpolator = PathInterpolatorCompat.create(0.2f, 0.0f, 0.0f, 0.6f);

    private LinkedList<Arc> arcs = new LinkedList<>();
    private CenterText label = new CenterText();

    ArcLayer(Callback callback) {
        this.callback = callback;
        this.setupPaint();
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        label.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fraction of the duration elapsed since start; the interpolator eases it and the result
        // is scaled to degrees.
        float interpolation = (float) (System.currentTimeMillis() - startTime) / duration;
        float position = 360 * interpolator.getInterpolation(interpolation);
        label.draw(canvas);
        // Iterates from the last-added arc to the first, so earlier arcs are painted over later
        // ones where their round caps overlap.
        Iterator<Arc> it = arcs.descendingIterator();
        while (it.hasNext()) {
            Arc arc = it.next();
            paint.setColor(arc.getColor());
            // An arc the sweep is inside grows from its own start; e.g. for an arc from 90 to 270
            // at position 180, the sweep is 90 degrees. Subtracting 90 moves angle 0 from three
            // o'clock to twelve.
            if (position > arc.getStart() && position < arc.getEnd()) {
                canvas.drawArc(bounds, arc.getStart() - 90, position - arc.getStart(), false, paint);
            } else if (position >= arc.getEnd() && arc.getEnd() - arc.getStart() > 0) {
                // Arcs the sweep has passed are drawn whole, and zero-length arcs are skipped.
                canvas.drawArc(bounds, arc.getStart() - 90, arc.getEnd() - arc.getStart(), false, paint);
            }
        }

        if (position >= 360) {
            finish();
        }
    }

    public void finish() {
        startTime = 0;
        callback.onFinished();
    }

    @Override
    public void stop() {
        callback.onFinished();
    }

    @Override
    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    @Override
    public void setBounds(int padding, int horizontalBounds) {
        bounds.set(padding, padding, horizontalBounds, horizontalBounds);
        label.setBounds(padding, horizontalBounds);
    }


    @Override
    public void setDuration(int duration) {
        this.duration = duration;
        label.setDuration(duration);
    }

    void setLabel(PieChartTextBuilder builder) {
        label.setLabel(builder);
    }

    public void addSegment(ChartSeries series) {
        Arc arc = createArc(series);
        // e.g. if the existing arcs already cover 60% and end at 216, adding 50% gives an end of
        // 396, so this throws and the arc is not added.
        if (arc.getEnd() > 360) {
            throw new IllegalArgumentException("Percentage aggregate must be less than 100");
        }

        arcs.add(arc);
    }

    void clearArcs() {
        arcs.clear();
    }

    private void setupPaint() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    private Arc createArc(ChartSeries series) {
        // The start is the summed length of the arcs already added, in integer arithmetic; 33%
        // becomes 33 * 360 / 100 = 118 degrees.
        int from = 0;
        for (Arc arc : arcs) {
            from += arc.getEnd() - arc.getStart();
        }

        int to = from + (series.getPercentage() * 360 / 100);
        return new Arc(from, to, series.getColor());
    }
}
