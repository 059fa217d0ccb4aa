/*
 * Draws a static two-tone disc: an outer circle as wide as the view's smaller half-dimension
 * allows, and a lighter inner circle 16 dp smaller, both pinned to the top edge.
 */
package com.mitavio.booster.presentation.onBoarding.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.mitavio.booster.ui.animations.Animation2;

public class CirclesAnimation extends Animation2 {

  private int centerX;

  private int centerY;

  private int outerRadius;

  private int innerRadius;

  private Paint outerPaint;

  private Paint innerPaint;

  @Override
  public void onSizeChanged(Context context, int width, int height) {
    centerX = width / 2;
    centerY = height / 2;
    outerRadius = Math.min(centerX, centerY);
    // Setting the center's y to the radius pins the disc to the top; for example, 1080x1920 at
    // density 3 gives center (540, 540), outer radius 540 and inner radius 492.
    centerY = outerRadius;
    innerRadius = (int) (outerRadius - (16 * context.getResources().getDisplayMetrics().density));

    outerPaint = new Paint();
    outerPaint.setAntiAlias(true);
    outerPaint.setColor(0xff7884cd);
    outerPaint.setStyle(Paint.Style.FILL);
    innerPaint = new Paint();
    innerPaint.setAntiAlias(true);
    innerPaint.setColor(0xffc5c9ea);
    innerPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
    canvas.drawCircle(centerX, centerY, innerRadius, innerPaint);
  }

  @Override
  protected boolean tick(long currentTime) {
    // Nothing changes over time, so tick only returns true.
    return true;
  }
}
