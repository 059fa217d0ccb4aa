/*
 * Draws the device picture with a small gear pair on it, both clipped to the circle, and after
 * start slides them upward together at a growing speed. It owns a GearsAnimation that is not
 * registered with the controller, so size changes and frame times are passed to it from here.
 */
package com.mitavio.booster.presentation.onBoarding.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.onBoarding.drawable.TintedDrawableBuilder;
import com.mitavio.booster.ui.animations.Animation2;

public class DeviceAnimation extends Animation2 {

  private int centerX;

  private int centerY;

  private float offsetY;

  private Paint paint;

  private Path clipPath;

  private long startTime;

  private boolean started;

  private Drawable deviceDrawable;

  private GearsAnimation gears;

  /**
   * Pixels per millisecond; it grows on each tick after start.
   */
  private float speed = 0.3f;

  @Override
  public void onSizeChanged(Context context, int width, int height) {
    centerX = width / 2;
    centerY = height / 2;

    int size = Math.min(centerX, centerY);
    int radius = (int) (size - (16 * context.getResources().getDisplayMetrics().density));

    // Matches the other layers: the center sits at the half-width from the top, and the clip
    // radius is 16 dp inside it.
    centerY = size;

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(0xff7884cd);
    paint.setStyle(Paint.Style.FILL);

    clipPath = new Path();
    clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);

    deviceDrawable = new TintedDrawableBuilder(context).setResourceId(R.drawable.on_boarding_device)
        .setWidth((int) (size * 0.7f))
        .setHeight((int) (size * 0.7f))
        .setKeepAspectRatio(true)
        .build();

    // setRadius receives a color value here, which GearsAnimation passes on as the tint; without
    // fade-in these gears show and turn from the first frame.
    gears = new GearsAnimation.Builder().setRadius(0xff8e8e8e)
        .setSizeScale(1f)
        .setRotationSpeed(1)
        .build();
    gears.onSizeChanged(context, width, height);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.save();
    canvas.clipPath(clipPath);
    canvas.translate(centerX, centerY - offsetY);
    deviceDrawable.draw(canvas);
    canvas.restore();
    canvas.save();
    canvas.clipPath(clipPath);
    // Gears drawing translates to the center itself, so only the upward offset is applied here.
    canvas.translate(0, -offsetY);
    gears.draw(canvas);
    canvas.restore();
  }

  public void start() {
    started = true;
  }

  @Override
  protected boolean tick(long currentTime) {
    gears.update(currentTime);

    if (started) {
      // Slides the device up with increasing speed
      long deltaTime = currentTime - startTime;
      // deltaTime counts from start, and speed also grows every frame, so the motion accelerates;
      // for example, a first frame 16 ms after start gives offsetY 4.8 and speed 0.30048.
      offsetY = deltaTime * speed;
      speed += 0.00003f * deltaTime;
    } else {
      startTime = currentTime;
    }
    // Reports false once the offset reaches twice the circle center's height, for example 1080 px
    // for a view 1080 wide.
    return offsetY < 2 * centerY;
  }
}
