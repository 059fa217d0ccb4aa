/*
 * Looks up the activity's toolbar, grid, progress bar and summary bar in a root view and stores
 * them in the activity's fields. The lookup fails if a view is missing or has the wrong type.
 * unbind sets those fields back to null and drops the target, so it works once; a second call
 * throws IllegalStateException.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.presentation.whatsApp.ui.WhatsAppBottomBarView;

public class WhatsAppActivity_ViewBinding<T extends WhatsAppActivity> implements Unbinder {
  protected T target;

  public WhatsAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvRecyclerContent = Utils.findRequiredViewAsType(source, R.id.rvRecyclerContent, "field 'rvRecyclerContent'", RecyclerView.class);
    target.pvLoadingProgress = Utils.findRequiredViewAsType(source, R.id.pvLoading, "field 'pvLoadingProgress'", ProgressBar.class);
    target.bvSummary = Utils.findRequiredViewAsType(source, R.id.bvSummary, "field 'bvSummary'", WhatsAppBottomBarView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat is rejected here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.rvRecyclerContent = null;
    target.pvLoadingProgress = null;
    target.bvSummary = null;

    this.target = null;
  }
}
