/*
 * Draws a stroked rectangle over each visible RecyclerView child. Each rectangle spans the
 * parent's padded width and the child's height, widened by the child's vertical margins.
 */
package com.mitavio.booster.presentation.main.fragments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BorderDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int strokeWidth;

    public BorderDecoration(int color, int strokeWidth) {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(strokeWidth);
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A stroke is centred on the rectangle edge, so insetting by half its width keeps the
        // whole line inside the padding. For example, left padding 16 and stroke 4 give left = 18.
        int left = parent.getPaddingLeft() + strokeWidth / 2;
        int right = parent.getWidth() - parent.getPaddingRight() - strokeWidth / 2;
        int childCount = parent.getChildCount();

        // Only attached children are visited, so items scrolled off screen get no border.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Both edges are offset outward: top moves up by topMargin and bottom
            // moves down by bottomMargin.
            int top = child.getTop() - layoutParams.topMargin;
            int bottom = child.getBottom() + layoutParams.bottomMargin;

            // onDrawOver runs after the children are drawn, so the border is painted on top of the
            // item content.
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
