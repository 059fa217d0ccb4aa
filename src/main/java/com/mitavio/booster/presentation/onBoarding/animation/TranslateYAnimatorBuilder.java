/*
 * Builds a single decelerating translationY animation for one view. The fluent setters store the
 * view, the start and end offsets in pixels, and the duration; build turns them into an
 * ObjectAnimator that the caller starts.
 */
package com.mitavio.booster.presentation.onBoarding.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TranslateYAnimatorBuilder {

    private long duration;
    private View view;
    private int startValue;
    private int endValue;

    public TranslateYAnimatorBuilder setView(View view) {
        this.view = view;

        return this;
    }

    public TranslateYAnimatorBuilder setDuration(long duration) {
        this.duration = duration;

        return this;
    }

    public TranslateYAnimatorBuilder setStartValue(int startValue) {
        this.startValue = startValue;

        return this;
    }

    public TranslateYAnimatorBuilder setEndValue(int endValue) {
        this.endValue = endValue;

        return this;
    }

    public Animator build() {
        // The int offsets are widened to float pixels. Any field left unset stays 0, so a missing
        // duration makes the view jump straight to endValue.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", startValue, endValue);
        translate.setInterpolator(new DecelerateInterpolator());
        translate.setDuration(duration);

        return translate;
    }
}
