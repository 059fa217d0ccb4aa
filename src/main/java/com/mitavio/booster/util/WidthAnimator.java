/*
 * Int ValueAnimator that is also its own update listener, writing each animated value into a
 * view's layout width. animate only sets the range and the listener; the caller still sets any
 * duration and calls start.
 */
package com.mitavio.booster.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class WidthAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The view must already have layout params, since each update writes into them.
     */
    private View view;

    private WidthAnimator(View view) {
        this.view = view;
    }

    public static WidthAnimator animate(View view, int from, int to) {
        WidthAnimator animator = new WidthAnimator(view);
        animator.setIntValues(from, to);
        animator.addUpdateListener(animator);
        return animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The cast holds because animate sets int values, so every animated value is an Integer.
        layoutParams.width = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }
}
