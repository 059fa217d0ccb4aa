/*
 * Interpolates two Long values linearly for animations, truncating toward zero: going from 100 to
 * 200 at fraction 0.25 gives 125. Both values must be Longs, otherwise the casts fail.
 */
package com.mitavio.booster.utils;

import com.nineoldandroids.animation.TypeEvaluator;

public class LongEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        long startLong = (long) startValue;
        long endLong = (long) endValue;
        return (long) (fraction * (endLong - startLong)) + startLong;
    }

}
