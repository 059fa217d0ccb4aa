/*
 * Draws a square tile, distance * 2 pixels on each side, filled with bgColor and crossed by five
 * parallel diagonal lines. The shorter overload uses a pen width of 1.1. ARGB_4444 stores only 4
 * bits per channel, so the colours are quantised.
 */
package com.mitavio.booster.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class PatternBitmapCreator {

    public static Bitmap createBitmap(int distance, int bgColor, int strokeColor) {
        return createBitmap(1.1f, distance, bgColor, strokeColor);
    }

    public static Bitmap createBitmap(float penWidth, int distance, int bgColor, int strokeColor) {

        Bitmap pattern = Bitmap.createBitmap(
                distance * 2, distance * 2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(pattern);

        Paint strokePaint = new Paint();
        strokePaint.setStrokeWidth(penWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        canvas.drawColor(bgColor);
        // Line i runs from ((i+1)d, -d) to ((i-3)d, 3d), which puts it on x + y = i*d. With d =
        // 10, the lines sit at sums 0, 10, 20, 30 and 40 across a 20 by 20 tile. Each line starts
        // and ends outside the bitmap, so the corners are covered and the stripes meet seamlessly
        // when the tile repeats.
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(
                    (i + 1) * distance, -distance,
                    (i - 3) * distance, 3 * distance,
                    strokePaint);
        }

        return pattern;
    }

}
