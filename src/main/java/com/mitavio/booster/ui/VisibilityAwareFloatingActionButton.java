/*
 * A floating action button that keeps a record of the visibility it was last given with saving on,
 * and drives a second FloatingActionButton whose id comes from a styled attribute. The second
 * button is looked up from the root view when this one is attached. From then on its clicks are
 * forwarded here, and tint and image changes are copied to it. The save flag of showAnimated and
 * hideAnimated decides two things: whether the record is updated, and whether the second button
 * follows this one or does the opposite.
 */
package com.mitavio.booster.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

public class VisibilityAwareFloatingActionButton extends FloatingActionButton implements View.OnClickListener {

    /**
     * Read from attribute index 0 of the VisibilityAwareFloatingActionButton styleable; it is -1
     * when the attribute is absent.
     */
    private int targetViewId;
    /**
     * Set to the starting visibility in readAttributes, then updated by setVisibility and by any
     * show or hide with save set.
     */
    private int customUserSetVisibility;

    /**
     * Null until onAttachedToWindow finds a FloatingActionButton with targetViewId in the root
     * view.
     */
    private FloatingActionButton targetButton;

    public VisibilityAwareFloatingActionButton(final Context context) {
        super(context);
        this.readAttributes(null, 0);
    }

    public VisibilityAwareFloatingActionButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(attrs, 0);
    }

    public VisibilityAwareFloatingActionButton(final Context context, final AttributeSet attrs,
                                               final int defStyle) {
        super(context, attrs, defStyle);
        this.readAttributes(attrs, defStyle);
    }

    @Override
    public void setVisibility(final int visibility) {
        // Every direct visibility change is recorded, unlike the super.setVisibility calls inside
        // showAnimated and hideAnimated.
        super.setVisibility(visibility);
        this.setCustomUserSetVisibility(visibility, true);
    }

    public void setCustomUserSetVisibility(final int visibility, final boolean save) {
        // With save false the record is left as it was.
        if (save) {
            this.customUserSetVisibility = visibility;
        }
    }

    public int getCustomUserSetVisibility() {
        return this.customUserSetVisibility;
    }

    /**
     * The plain show and hide overloads always save, so the second button mirrors this one.
     */
    @Override
    public void show() {
        this.showAnimated(null, true);
    }

    @Override
    public void hide() {
        this.hideAnimated(null, true);
    }

    @Override
    public void show(final OnVisibilityChangedListener listener) {
        this.showAnimated(listener, true);
    }

    @Override
    public void hide(final OnVisibilityChangedListener listener) {
        this.hideAnimated(listener, true);
    }

    public void showAnimated(final OnVisibilityChangedListener listener, final boolean save) {
        // Calling the super methods, because within the overridden setVisibility() methods,
        // they store some info
        super.show(listener);
        super.setVisibility(VISIBLE);
        this.setCustomUserSetVisibility(VISIBLE, save);
        // With save true the second button is shown along with this one; with save false it is
        // hidden, so the two swap places.
        if (this.targetButton != null) {
            if (save) {
                this.targetButton.show();
            }
            else {
                this.targetButton.hide();
            }
        }
    }

    public void hideAnimated(final OnVisibilityChangedListener listener, final boolean save) {
        // The wrapped listener forces INVISIBLE once the hide animation ends, going through
        // super.setVisibility so the record is not overwritten, and then calls the caller's
        // listener.
        super.hide(new OnVisibilityChangedListener() {
            @Override
            public void onHidden(final FloatingActionButton fab) {
                super.onHidden(fab);
                VisibilityAwareFloatingActionButton.super.setVisibility(INVISIBLE);
                if (listener != null) {
                    listener.onHidden(fab);
                }
            }
        });
        // INVISIBLE is recorded at once, before the hide animation has finished.
        this.setCustomUserSetVisibility(INVISIBLE, save);
        if (this.targetButton != null) {
            // With save true the second button hides along with this one; with save false it is
            // shown in its place.
            if (save) {
                this.targetButton.hide();
            }
            else {
                this.targetButton.show();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        final View parent = this.getRootView();

        if (parent != null) {
            // The lookup runs on each attach, so the second button has to be in the same view
            // hierarchy by then.
            this.targetButton = (FloatingActionButton)parent.findViewById(this.targetViewId);

            if (this.targetButton != null) {
                // A tap on the second button runs performClick here, so this button's own click
                // listener handles both.
                this.targetButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public void setBackgroundTintList(final ColorStateList tint) {
        // Tint and image changes made before the second button is found are not copied to it.
        super.setBackgroundTintList(tint);
        if (this.targetButton != null) {
            this.targetButton.setBackgroundTintList(tint);
        }
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        if (this.targetButton != null) {
            this.targetButton.setImageResource(resId);
        }
    }

    private void readAttributes(final AttributeSet attrs, final int defStyle) {
        final TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                com.mitavio.booster.R.styleable.VisibilityAwareFloatingActionButton, defStyle, 0);

        this.targetViewId = a.getResourceId(0, -1);

        // The TypedArray is recycled once the id has been read.
        a.recycle();

        this.customUserSetVisibility = this.getVisibility();
    }

    public void onClick(final View v) {
        this.performClick();
    }
}
