/*
 * Base for the rows added to a dashboard card's legend container; it holds the color resource id
 * that subclasses set before building their layout.
 */
package com.mitavio.booster.presentation.main.views;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BulletView extends LinearLayout {

    protected int color;

    public BulletView(Context context) {
        super(context);
    }
}
