/*
 * Loads a vector drawable resource and prepares it for drawing around an origin. build can fit it
 * to the requested size while keeping its proportions, flatten it to a bitmap, and recolour it,
 * and it then sets bounds centred on (0, 0). Each conversion replaces drawable, so every later
 * step works on the previous step's output.
 */
package com.mitavio.booster.presentation.onBoarding.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public class TintedDrawableBuilder {

    private final Context context;
    private int resourceId;
    private int width;
    private int height;
    private boolean keepAspectRatio;
    private boolean rasterize;
    /**
     * White also means no tint, so a white tint request leaves the drawable's own colours.
     */
    private int tintColor = Color.WHITE;

    public TintedDrawableBuilder(Context context) {
        this.context = context;
    }


    public TintedDrawableBuilder setResourceId(@DrawableRes int resourceId) {
        this.resourceId = resourceId;

        return this;
    }

    public TintedDrawableBuilder setWidth(int width) {
        this.width = width;

        return this;
    }

    public TintedDrawableBuilder setHeight(int height) {
        this.height = height;

        return this;
    }

    public TintedDrawableBuilder setKeepAspectRatio(boolean keepAspectRatio) {
        this.keepAspectRatio = keepAspectRatio;

        return this;
    }

    public TintedDrawableBuilder setRasterize(boolean rasterize) {
        this.rasterize = rasterize;

        return this;
    }

    public TintedDrawableBuilder setTintColor(@ColorInt int tintColor) {
        this.tintColor = tintColor;

        return this;
    }

    public Drawable build() {

        Drawable drawable = VectorDrawableCompat.create(context.getResources(), resourceId, null);
        // When create returns null, every step is skipped and build returns null.
        if (drawable != null) {
            int newWidth = width;
            int newHeight = height;

            if (keepAspectRatio) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                float aspectRatio = (float) intrinsicHeight / (float) intrinsicWidth;

                // The smaller requested side becomes the width, and the height follows the
                // intrinsic ratio, so it can exceed the requested height. Example: intrinsic 24 by
                // 48 with 100 by 80 requested gives ratio 2, width 80 and height 160.
                int minSize = Math.min(width, height);

                newHeight = (int) (aspectRatio * minSize);
                newWidth = minSize;
            }

            if (rasterize) {

                // Bitmap.createBitmap throws IllegalArgumentException if a side is 0 or less, so
                // width and height must be set before rasterizing or tinting.
                Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, newWidth, newHeight);
                drawable.draw(canvas);

                drawable = new BitmapDrawable(null, bitmap);
            }


            if (tintColor != Color.WHITE) {
                Bitmap bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, newWidth, newHeight);
                drawable.draw(canvas);

                Paint paint = new Paint();
                // SRC_IN keeps each pixel's alpha from the drawn image and replaces its colour
                // with tintColor, so the shape stays the same and becomes one solid colour.
                PorterDuffColorFilter filter =
                        new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                paint.setColorFilter(filter);

                Bitmap target = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                Canvas targetCanvas = new Canvas(target);
                targetCanvas.drawBitmap(bitmap, new Matrix(), paint);

                drawable = new BitmapDrawable(null, target);
            }

            // Because the bounds are centred on (0, 0), the caller translates the canvas to the
            // desired centre. Odd sizes truncate toward zero: a width of 81 gives -40 to 40.
            drawable.setBounds(new Rect((int) (-newWidth / 2f), (int) (-newHeight / 2f), (int) (newWidth / 2f),
                    (int) (newHeight / 2f)));
        }

        return drawable;
    }
}
