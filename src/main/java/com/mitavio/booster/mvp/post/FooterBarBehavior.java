/*
 * Moves the footer bar in step with the app bar inside a CoordinatorLayout, so the footer slides
 * out at the bottom as the app bar scrolls away at the top.
 */
package com.mitavio.booster.mvp.post;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class FooterBarBehavior extends CoordinatorLayout.Behavior<FooterBarLayout> {
    public FooterBarBehavior() {
    }

    public FooterBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FooterBarLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FooterBarLayout child, View dependency) {
        // The app bar's top goes negative as it scrolls up. A top of -56 gives a translation of
        // +56, pushing the footer 56 px down. Returning true tells the parent the child has moved.
        child.setTranslationY(-dependency.getTop());
        return true;
    }
}
