/*
 * Converts between Drawable and Bitmap, returning null instead of throwing when the input cannot
 * be converted.
 */
package com.mitavio.booster.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableBitmapUtils {
    public static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        // Only a BitmapDrawable yields a bitmap. Any other drawable type, or null, returns null.
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        return bitmap;
    }

    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        Drawable appIcon = null;

        // A null bitmap returns null, and the context is then never used.
        if (bitmap != null) {
            appIcon = new BitmapDrawable(context.getResources(), bitmap);
        }

        return appIcon;
    }
}
