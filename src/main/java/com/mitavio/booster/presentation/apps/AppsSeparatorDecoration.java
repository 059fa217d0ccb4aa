/*
 * Draws separators on top of the list's rows in onDrawOver. For an ordinary row it draws a thin
 * band along the row's bottom edge, starting offset pixels in from the left padding. A FrameLayout
 * row is outlined whole at full width, and a row followed by a FrameLayout gets no separator.
 */
package com.mitavio.booster.presentation.apps;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public class AppsSeparatorDecoration extends RecyclerView.ItemDecoration {

  private final Paint paint;
  private int offset;
  private final int dividerWidth;

  public AppsSeparatorDecoration(int offset, int color, int dividerWidth) {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(color);
    paint.setStrokeWidth(dividerWidth);
    this.offset = offset;
    this.dividerWidth = dividerWidth;
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With dividerWidth 2, halfWidth is 1, so with no padding and an offset of 120 an app row's
    // rectangle runs from x 121 to width minus 1 and from y bottom minus 1 to bottom.
    int halfWidth = dividerWidth / 2;
    final int left = parent.getPaddingLeft() + halfWidth + offset;
    final int left2 = parent.getPaddingLeft() + halfWidth;
    final int right = parent.getWidth() - parent.getPaddingRight() - halfWidth;

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      if (i + 1 < parent.getChildCount() && parent.getChildAt(i + 1) instanceof FrameLayout) {
        // No separator when the next child is a FrameLayout
        continue;
      }
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      boolean isAd = child instanceof FrameLayout;
      final int separatorp1 = child.getTop() + params.topMargin;
      final int separatorp2 = child.getBottom() + params.bottomMargin;
      final int top = (isAd ? separatorp1 : separatorp2 - halfWidth);
      final int bottom = separatorp2;
      c.drawRect(isAd ? left2 : left, top, right, bottom, paint);
    }
  }
}
