/*
 * Coordinates the chart's layers: it keeps them in a LayerRegistry by slot, draws the hole
 * renderer plus the one selected slot, and plays selections one after another. selectSlice queues
 * slot indices. The first queued slot starts that layer and registers the view with the
 * PieChartTicker; later ones stop the running layer so that it reports back through onFinished.
 * onFinished then moves on to the next queued slot, or unregisters the view when the queue
 * empties. Configuration calls fan out to every layer.
 */
package com.lordavio.piechart;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Deque;
import java.util.LinkedList;

class ChartController implements Callback {

    private PieChartTicker scheduler = PieChartTicker.getInstance();

    private int selectedIndex;

    /**
     * Queued slot indices; the head is the slot playing now.
     */
    private Deque<Integer> pending = new LinkedList<>();

    private LayerRegistry layers = new LayerRegistry();
    private ArcRenderer centerLayer = new ArcRenderer();
    private Invalidator view;

    ChartController(Context context, Invalidator view) {
        this.view = view;

        // Layer slots: 0 = arc values, 1 = loading arc, 2 = composite
        layers.addLayer(1, new LoadingArcLayer(this));
        layers.addLayer(0, new ArcLayer(this));
        layers.addLayer(2, new LayerComposite(context, this));
    }

    @Override
    public void onFinished() {
        // Trace: selecting 0 and then 1 gives [0, 1]. Stopping layer 0 arrives here with two
        // entries, so 0 is dropped and 1 starts; when 1 finishes, the single entry is removed and
        // ticking stops.
        if (pending.size() == 1) {
            pending.remove();
            scheduler.unregister(view);
        } else if (pending.size() > 1) {
            pending.remove();
            selectedIndex = pending.element();
            startAnimation();
        }
    }

    void draw(Canvas canvas) {
        centerLayer.draw(canvas);
        // selectedIndex is not reset when the queue empties, so the last played slot keeps being
        // drawn.
        layers.getLayer(selectedIndex).draw(canvas);
    }

    void addSlice(ChartSeries series) {
        // Slices always go to the value layer in slot 0, which the constructor fills with an
        // ArcLayer.
        ArcLayer valueLayer = (ArcLayer) layers.getLayer(0);
        valueLayer.addSegment(series);
    }

    void clearSlices() {
        ArcLayer valueLayer = (ArcLayer) layers.getLayer(0);
        valueLayer.clearArcs();
    }

    void selectSlice(int position) {
        // A repeat of the last queued slot is ignored, so selecting the same slice twice does not
        // queue it again.
        if (pending.isEmpty() || pending.getLast() != position) {
            pending.add(position);

            if (pending.size() == 1) {
                selectedIndex = position;
                startAnimation();
                scheduler.register(view);
            } else {
                // This only stops the running layer; the queued slot starts when that layer calls
                // back into onFinished.
                layers.getLayer(selectedIndex).stop();
            }
        }
    }

    void clearQueue() {
        // Unregisters only when something was queued, since only the first queued selection
        // registered the view.
        if (!pending.isEmpty()) {
            scheduler.unregister(view);
        }
        pending.clear();
    }

    void updateSelection(int color) {
        ChartLayer valuesLayer = layers.getLayer(1);
        ChartLayer compositeLayer = layers.getLayer(2);

        ((LoadingArcLayer) valuesLayer).setColor(color);
        ((LayerComposite) compositeLayer).setColor(color);
    }

    void setStrokeWidth(int width) {
        for (ChartLayer layer : layers.getLayers()) {
            layer.setStrokeWidth(width);
        }
        // The hole renderer sits outside the registry, so it needs its own call here; setDuration
        // does not reach it.
        centerLayer.setStrokeWidth(width);
    }

    void setBounds(int padding, int horizontalBounds) {
        for (ChartLayer layer : layers.getLayers()) {
            layer.setBounds(padding, horizontalBounds);
        }
        centerLayer.setBounds(padding, horizontalBounds);
    }

    void setHoleSize(int color) {
        centerLayer.setColor(color);
    }

    void setDuration(int duration) {
        for (ChartLayer layer : layers.getLayers()) {
            layer.setDuration(duration);
        }
    }

    void setValueStyle(int backgroundColor) {
        ((LayerComposite) layers.getLayer(2)).setDoneColor(backgroundColor);
    }

    void setLabel(PieChartTextBuilder.Factory builder) {
        ChartLayer layer = layers.getLayer(0);
        if (layer instanceof ArcLayer) {
            ((ArcLayer) layer).setLabel(builder.create());
        }
    }

    private void startAnimation() {
        layers.getLayer(selectedIndex).start();
    }
}
