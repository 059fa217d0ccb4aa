/*
 * Draws a complete, anti-aliased, stroked circle inside a square bounds rectangle. LayerComposite
 * uses it as the ring around the checkmark and sets its colour and stroke width.
 */
package com.lordavio.piechart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class ArcRenderer implements Renderer {

    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    ArcRenderer() {
        initPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        // The arc starts at -90 degrees, which is the top. A 360-degree sweep with useCenter false
        // draws a closed ring with no radius lines.
        canvas.drawArc(bounds, -90, 360, false, paint);
    }

    void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    void setBounds(int leftRight, int topBottom) {
        // One value is used for both left and top and the other for both right and bottom, so the
        // rectangle is square.
        bounds.set(leftRight, leftRight, topBottom, topBottom);
    }

    void setColor(int color) {
        this.paint.setColor(color);
    }

    void initPaint() {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }
}
