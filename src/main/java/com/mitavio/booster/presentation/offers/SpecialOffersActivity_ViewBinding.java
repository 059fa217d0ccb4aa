/*
 * Binds SpecialOffersActivity's four view fields from a source view and clears them again. The
 * constructor looks up each id and fails if a view is missing or, for three of them, of the wrong
 * type. unbind nulls the fields and drops the target, so a second unbind throws.
 */
package com.mitavio.booster.presentation.offers;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class SpecialOffersActivity_ViewBinding<T extends SpecialOffersActivity> implements Unbinder {

    protected T target;

    public SpecialOffersActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'",
                CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        // Taken as a plain View, so no type check applies to this field.
        target.progressContainer = Utils.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.coordinatorLayout = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.progressContainer = null;

        // Dropping the target marks the binding as cleared and stops it from holding on to the
        // activity.
        this.target = null;
    }

}
