/*
 * Connects AppsActivity's five @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType fails with an error naming the field when a
 * view is missing or of the wrong type.
 */
package com.mitavio.booster.presentation.apps;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppsActivity_ViewBinding<T extends AppsActivity> implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  protected T target;

  public AppsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvApps = Utils.findRequiredViewAsType(source, R.id.rvApps, "field 'rvApps'", RecyclerView.class);
    target.relNoContent = Utils.findRequiredViewAsType(source, R.id.relNoContent, "field 'relNoContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.actionbar = null;
    target.progressBar = null;
    target.rvApps = null;
    target.relNoContent = null;

    this.target = null;
  }
}
