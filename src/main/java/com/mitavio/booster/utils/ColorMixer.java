/*
 * Blends two colour ints linearly, channel by channel. from is the weight of c2: at 0 the result
 * takes c1's channels, and at 1 it takes c2's.
 */
package com.mitavio.booster.utils;

import android.graphics.Color;

public class ColorMixer {

    public static int mix(float from, int c1, int c2) {
        float inverseAlpha = 1f - from;
        // With from at 0.25, reds of 200 and 100 give 200 * 0.75 + 100 * 0.25 = 175. mix ignores
        // alpha entirely, and Color.rgb returns a fully opaque colour.
        int red = (int) (Color.red(c1) * inverseAlpha + Color.red(c2) * from);
        int green = (int) (Color.green(c1) * inverseAlpha + Color.green(c2) * from);
        int blue = (int) (Color.blue(c1) * inverseAlpha + Color.blue(c2) * from);
        return Color.rgb(red, green, blue);
    }

    public static int mixWithAlpha(float from, int c1, int c2) {
        float inverseAlpha = 1f - from;
        // Alpha is blended with the same weights as the colour channels and repacked with
        // Color.argb.
        int alpha = (int) (Color.alpha(c1) * inverseAlpha + Color.alpha(c2) * from);
        int red = (int) (Color.red(c1) * inverseAlpha + Color.red(c2) * from);
        int green = (int) (Color.green(c1) * inverseAlpha + Color.green(c2) * from);
        int blue = (int) (Color.blue(c1) * inverseAlpha + Color.blue(c2) * from);
        return Color.argb(alpha, red, green, blue);
    }

}
