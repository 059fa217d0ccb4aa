/*
 * Interpolates two packed ARGB colour ints for animations, working on each of the four channels
 * separately.
 */
package com.mitavio.booster.utils;

import com.nineoldandroids.animation.TypeEvaluator;

public class AlphaEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object of, Object to) {
        // Each channel is extracted by shifting and masking it to the range 0 to 255. Both
        // arguments must be Integers, otherwise the unboxing casts fail.
        int startAlpha = ((int) of >> 24) & 0xFF;
        int startRed = ((int) of >> 16) & 0xFF;
        int startGreen = ((int) of >> 8) & 0xFF;
        int startBlue = (int) of & 0xFF;

        int endAlpha = ((int) to >> 24) & 0xFF;
        int endRed = ((int) to >> 16) & 0xFF;
        int endGreen = ((int) to >> 8) & 0xFF;
        int endBlue = (int) to & 0xFF;

        // Each channel is interpolated linearly and truncated toward zero: halfway from 0 to 255
        // gives 127. The four channels are then packed back into one int.
        int a = (int) ((endAlpha - startAlpha) * fraction) + startAlpha;
        int r = (int) ((endRed - startRed) * fraction) + startRed;
        int g = (int) ((endGreen - startGreen) * fraction) + startGreen;
        int b = (int) ((endBlue - startBlue) * fraction) + startBlue;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
