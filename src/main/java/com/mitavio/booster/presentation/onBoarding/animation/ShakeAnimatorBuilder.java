/*
 * Builds an endless shake for one view. Two ObjectAnimators swing translationX and translationY
 * between -offset and +offset over the same duration, each shaped by a WaveInterpolator with a
 * different second argument, and an AnimatorSet starts them together. The setters only store
 * values and build reads them, so set the view, distance and duration before calling build.
 */
package com.mitavio.booster.presentation.onBoarding.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.mitavio.booster.util.WaveInterpolator;

public class ShakeAnimatorBuilder {

    private final Context context;
    private long duration;
    private View view;
    private int distance;

    public ShakeAnimatorBuilder(Context context) {
        this.context = context;
    }

    public ShakeAnimatorBuilder setView(View view) {
        this.view = view;

        return this;
    }

    public ShakeAnimatorBuilder setDuration(long duration) {
        this.duration = duration;

        return this;
    }

    public ShakeAnimatorBuilder setDistance(int distance) {
        this.distance = distance;

        return this;
    }

    public Animator build() {
        // distance is a dimension resource id, not pixels. getDimension converts it to pixels for
        // the current screen and throws Resources.NotFoundException if the id, such as the default
        // 0, names no resource.
        float offset = context.getResources().getDimension(distance);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(view, "translationX", -offset, offset);
        translateX.setInterpolator(new WaveInterpolator(0f, 1f));
        translateX.setDuration(duration);
        // With INFINITE repeats the set never finishes on its own, so the caller has to cancel or
        // end it.
        translateX.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator translateY = ObjectAnimator.ofFloat(view, "translationY", -offset / 1f, offset / 1f);
        translateY.setInterpolator(new WaveInterpolator(0f, 2f));
        translateY.setDuration(duration);
        translateY.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);

        return animatorSet;
    }
}
