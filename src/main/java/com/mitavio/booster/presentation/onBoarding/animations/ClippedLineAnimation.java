/*
 * Draws one white, round-capped line segment that, once started, scrolls vertically in a loop and
 * shows only inside the circle the other onboarding layers use. Builder values are fixed per
 * instance. onSizeChanged turns them into pixel positions, tick moves the line, and draw clips and
 * paints it. Before start, the line sits at its start position.
 */
package com.mitavio.booster.presentation.onBoarding.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.mitavio.booster.ui.animations.Animation2;

public class ClippedLineAnimation extends Animation2 {

  /**
   * Fraction of the travel covered per millisecond; 0.0006 means one loop about every 1667 ms.
   */
  private final float speed;

  /**
   * Horizontal shift as a fraction of the clip radius.
   */
  private final float offsetFactor;

  /**
   * Start and end of the loop as multiples of size, measured as y from the top of the view.
   */
  private final float startFactor;

  private final float endFactor;

  private int centerX;

  private int centerY;

  private int size;

  private Paint paint;

  private int offsetX;

  private int position;

  private int startPosition;

  private int endPosition;

  private int travel;

  private Path clipPath;

  private boolean started;

  private long startTime;

  private ClippedLineAnimation(Builder builder) {
    speed = builder.speed;
    offsetFactor = builder.offsetFactor;
    startFactor = builder.startFactor;
    endFactor = builder.endFactor;
  }

  @Override
  public void onSizeChanged(Context context, int width, int height) {
    centerX = width / 2;
    centerY = height / 2;
    size = Math.min(width, height);
    // Moves the circle center up to the half-width so it matches CirclesAnimation's disc; the clip
    // radius is 16 dp inside it.
    centerY = Math.min(centerX, centerY);
    int radius = (int) (Math.min(centerX, centerY) - (16 * context.getResources().getDisplayMetrics().density));

    clipPath = new Path();
    clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(0xffffffff);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeWidth(size * 0.015f);
    paint.setAlpha(192);

    // Example: size 1080 with factors -3 and 3 gives start -3240, end 3240 and travel 6480;
    // offsetFactor -0.45 with radius 492 gives offsetX -221.
    startPosition = (int) (startFactor * size);
    endPosition = (int) (endFactor * size);
    travel = (endPosition - startPosition);
    position = startPosition;
    offsetX = (int) (radius * offsetFactor);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    canvas.clipPath(clipPath);
    // Draws relative to the line's midpoint: x at the circle center plus offsetX, y at position;
    // the segment spans 0.275 of size above and below it.
    canvas.translate(centerX + offsetX, position);
    canvas.drawLine(0, -0.275f * size, 0, 0.275f * size, paint);
    canvas.restore();
  }

  public void start() {
    started = true;
  }

  @Override
  protected boolean tick(long currentTime) {
    if (started) {
      // Loops the line from the start position towards the end position
      long time = currentTime - startTime;
      // With travel 6480 and speed 0.0006, at 1000 ms the term is 1000*6480*0.0006 = 3888, so
      // position is -3240 + 3888 = 648; at 1667 ms the remainder wraps to about 1 and the line is
      // back at the start.
      position = (int) (startPosition + (time * travel * speed) % travel);
    } else {
      // Until start, keeps the latest frame time so the loop begins from zero elapsed time.
      startTime = currentTime;
    }
    return true;
  }

  public static class Builder {

    private float speed;

    private float offsetFactor;

    private float startFactor;

    private float endFactor;

    public Builder setSpeed(float speed) {
      this.speed = speed;
      return this;
    }

    public Builder setOffsetFactor(float offsetFactor) {
      this.offsetFactor = offsetFactor;
      return this;
    }

    public Builder setStartFactor(float startFactor) {
      this.startFactor = startFactor;
      return this;
    }

    public Builder setEndFactor(float endFactor) {
      this.endFactor = endFactor;
      return this;
    }

    public ClippedLineAnimation build() {
      return new ClippedLineAnimation(this);
    }
  }
}
