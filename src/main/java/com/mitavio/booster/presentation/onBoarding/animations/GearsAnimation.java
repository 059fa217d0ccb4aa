/*
 * Draws two counter-rotating gear drawables near the circle center: a large one, and a smaller one
 * up and to the left. Both are sized from the view's smaller half-dimension times sizeScale. The
 * rotation angle follows the frame time from the first tick. With fadeInOnStart, nothing is drawn
 * until start, after which alpha ramps from 0 to 1. The builder's radius value is used as the
 * gears' tint color.
 */
package com.mitavio.booster.presentation.onBoarding.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.onBoarding.drawable.TintedDrawableBuilder;
import com.mitavio.booster.ui.animations.Animation2;

public class GearsAnimation extends Animation2 {

  private final int radius;

  private final float sizeScale;

  private final float rotationSpeed;

  private final boolean fadeInOnStart;

  private final long fadeDuration;

  private int centerX;

  private int centerY;

  private float alpha;

  private int baseRadius;

  private float angle;

  private Drawable largeGear, smallGear;

  private boolean started;

  /**
   * Before start, holds the time of the latest tick; start pushes it fadeDuration ahead to delay
   * the fade.
   */
  private long startTime2;

  private GearsAnimation(Builder builder) {
    radius = builder.radius;
    sizeScale = builder.sizeScale;
    rotationSpeed = builder.rotationSpeed;
    fadeInOnStart = builder.fadeInOnStart;
    fadeDuration = builder.fadeDuration;
    // Gears without fade-in are fully opaque from the start.
    alpha = fadeInOnStart ? 0 : 1;
  }

  @Override
  public void onSizeChanged(Context context, int width, int height) {
    centerX = width / 2;
    centerY = height / 2;
    baseRadius = Math.min(centerX, centerY);
    centerY = baseRadius;

    // Example: a view 1080 wide with sizeScale 3 gives baseRadius 540, a large gear 453 px across
    // and a small gear 324 px across.
    largeGear = new TintedDrawableBuilder(context).setResourceId(R.drawable.on_boarding_gear)
        .setWidth((int) (baseRadius * 0.28f * sizeScale))
        .setHeight((int) (baseRadius * 0.28f * sizeScale))
        .setKeepAspectRatio(true)
        .setRasterize(true)
        .setTintColor(radius)
        .build();

    smallGear = new TintedDrawableBuilder(context).setResourceId(R.drawable.on_boarding_gear)
        .setWidth((int) (baseRadius * 0.2f * sizeScale))
        .setHeight((int) (baseRadius * 0.2f * sizeScale))
        .setKeepAspectRatio(true)
        .setRasterize(true)
        .setTintColor(radius)
        .build();
  }

  @Override
  public void draw(Canvas canvas) {
    if (!fadeInOnStart || started) {
      canvas.save();
      canvas.translate(centerX, centerY);
      {
        canvas.save();
        // The large gear sits baseRadius*0.05*sizeScale right of and below center (81 px in the
        // example) and rotates by angle.
        canvas.translate((int) (baseRadius * 0.05 * sizeScale), (int) (baseRadius * 0.05 * sizeScale));
        canvas.rotate(angle);
        largeGear.setAlpha((int) (255 * alpha));
        largeGear.draw(canvas);
        canvas.restore();
      }
      // Runs after the inner restore, so the small gear is placed relative to the center, for
      // example at (-129, -210) px, and it turns the opposite way.
      canvas.translate((int) (-baseRadius * 0.08 * sizeScale), (int) (-baseRadius * 0.13 * sizeScale));
      canvas.rotate(-angle);
      smallGear.setAlpha((int) (255 * alpha));
      smallGear.draw(canvas);
      canvas.restore();
    }
  }

  @Override
  protected boolean tick(long currentTime) {
    // The angle is computed from the absolute time, not accumulated: 0.1 degree per ms times
    // rotationSpeed, so speed 3 gives 300 degrees per second.
    angle = (float) ((currentTime * 0.1 * rotationSpeed) % 360.0);
    if (!fadeInOnStart || started) {
      if (started) {
        // Fades in once the start delay has passed
        long time = Math.max(0, currentTime - startTime2);
        alpha = Math.min(time * 0.0005f, 1);
      }
    } else {
      startTime2 = currentTime;
    }
    return true;
  }

  public void start() {
    started = true;
    // If no tick ran before start, startTime2 is just fadeDuration, so alpha jumps straight to 1;
    // otherwise, with 300 the fade begins 300 ms after the last pre-start tick.
    startTime2 = startTime2 + fadeDuration;
  }

  public static class Builder {

    /**
     * -1 is 0xffffffff, which is opaque white when read as a color.
     */
    private int radius = -1;

    private float sizeScale = 1;

    private float rotationSpeed = 1;

    private boolean fadeInOnStart;

    private long fadeDuration;

    public Builder setRadius(int radius) {
      this.radius = radius;
      return this;
    }

    public Builder setSizeScale(float sizeScale) {
      this.sizeScale = sizeScale;
      return this;
    }

    public Builder setRotationSpeed(float rotationSpeed) {
      this.rotationSpeed = rotationSpeed;
      return this;
    }

    public Builder setFadeInOnStart(boolean fadeInOnStart) {
      this.fadeInOnStart = fadeInOnStart;
      return this;
    }

    public Builder setFadeDuration(long fadeDuration) {
      this.fadeDuration = fadeDuration;
      return this;
    }

    public GearsAnimation build() {
      return new GearsAnimation(this);
    }
  }
}
