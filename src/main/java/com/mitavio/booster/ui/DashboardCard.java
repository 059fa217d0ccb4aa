/*
 * Base for dashboard cards, built entirely in the constructor: the subclass inflates its views,
 * the card gets its radius or compat padding and its elevation, ButterKnife binds annotated views,
 * the card becomes its own click listener, and the subclass then fills in its content.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitavio.booster.R;

public abstract class DashboardCard extends CardView implements View.OnClickListener {

    public DashboardCard(final Context context) {
        super(context);
        this.setupCard();
    }

    private void setupCard() {
        // Must run before ButterKnife.bind so that the views to bind already exist.
        this.inflateViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setRadius(this.getResources().getDimensionPixelOffset(R.dimen.dashboard_cardview_radius));
        }
        else {
            this.setUseCompatPadding(true);
            this.setPreventCornerOverlap(false);
        }
        this.setCardElevation(this.getResources().getDimensionPixelOffset(R.dimen.dashboard_cardview_elevation));
        ButterKnife.bind(DashboardCard.this);
        this.setOnClickListener(DashboardCard.this);
        this.setupContent();
    }

    /**
     * Runs from the superclass constructor, so field initializers of the subclass have not run
     * yet.
     */
    protected abstract void setupContent();

    protected abstract void inflateViews();

}
