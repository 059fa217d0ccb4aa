/*
 * Fills its bounds with a repeating tile bitmap through a BitmapShader. It is built either from a
 * ready bitmap or through Builder, which creates the diagonal stripe tile with
 * PatternBitmapCreator from its settings. Both paths end in init, which must run before draw,
 * setAlpha or setColorFilter because they all use mPaint.
 */
package com.mitavio.booster.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class PatternDrawable extends Drawable {

    private Paint mPaint;

    /**
     * Leaves mPaint null; only Builder uses this constructor, and it calls init straight away.
     */
    private PatternDrawable() {
    }

    public PatternDrawable(Bitmap pattern) {
        init(pattern);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        // The shader tiles from the canvas origin, not from the bounds, so the stripe phase
        // depends on where the drawable sits.
        canvas.drawRect(getBounds(), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reports TRANSLUCENT, whatever colours the tile has.
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {

        private float mPenWidth = 1.1f;
        private int mDistance = 10;
        private int mBackgroundColor = 0xFFA03060;
        private int mForegroundColor = 0xFF000000;

        public Builder penWidth(float penWidth) {
            mPenWidth = penWidth;
            return this;
        }

        public Builder distance(int distance) {
            mDistance = distance;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        public Builder foregroundColor(int foregroundColor) {
            mForegroundColor = foregroundColor;
            return this;
        }

        /**
         * Every call creates a new bitmap and a new drawable; nothing is shared between builds.
         */
        public PatternDrawable build() {
            PatternDrawable result = new PatternDrawable();
            Bitmap pattern = PatternBitmapCreator.createBitmap(mPenWidth, mDistance, mBackgroundColor, mForegroundColor);
            result.init(pattern);
            return result;
        }

    }

    private void init(Bitmap pattern) {
        BitmapShader patternShader = new BitmapShader(pattern,
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        mPaint = new Paint();
        mPaint.setShader(patternShader);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

}
