/*
 * Builds one Picasso at construction and returns it from getPicasso. Picasso refuses to replace an
 * existing singleton, so constructing a second module throws.
 */
package com.mitavio.booster.di.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

public class PicassoModule {

    private final Picasso picasso;

    public PicassoModule(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        // RGB_565 stores two bytes per pixel with no alpha, half the memory of ARGB_8888.
        builder.defaultBitmapConfig(Bitmap.Config.RGB_565);

        picasso = builder.build();
        // Also installed as the global Picasso instance
        Picasso.setSingletonInstance(picasso);
    }

    Picasso getPicasso() {
        return picasso;
    }
}
