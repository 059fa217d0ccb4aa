package com.mitavio.booster.mvp.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar at the foot of a post that shows the device status. In a CoordinatorLayout it follows
 * the app bar through FooterBarBehavior, sliding down as the app bar scrolls away.
 */
public class FooterBarLayout extends LinearLayout implements CoordinatorLayout.AttachedBehavior {

    public FooterBarLayout(Context context) {
        super(context);
    }

    public FooterBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FooterBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new FooterBarBehavior();
    }
}
