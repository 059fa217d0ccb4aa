/*
 * BitmapDrawable built from resources and a bitmap; its constructor only calls the superclass, and
 * no drawing method is overridden.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class ThumbnailDrawable extends BitmapDrawable {
    private int intrinsicWidth = 0;
    private int intrinsicHeight = 0;

    public ThumbnailDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
