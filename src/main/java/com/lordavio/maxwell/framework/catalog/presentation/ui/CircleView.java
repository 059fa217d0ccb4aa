/*
 * Custom view that draws one anti-aliased filled circle, centred in the area inside the padding.
 * setColor resolves a colour resource and asks for a redraw; onDraw works out the size from the
 * current width, height and padding.
 */
package com.lordavio.maxwell.framework.catalog.presentation.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled circle, as large as the view allows, in the colour given by a colour resource.
 */
public class CircleView extends View {

    /**
     * Anti-aliasing smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(@ColorRes int colorRes) {
        // ContextCompat turns the resource id into a colour int; invalidate makes onDraw run again
        // with it.
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is half the smaller side of the padded area. Example: 100×60 view with padding 10
        // on every side gives an 80×40 area, radius 20, centre (50, 30).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f, radius, paint);
    }
}
