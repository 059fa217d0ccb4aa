/*
 * Butter Knife binding for DashboardFragment. It finds the required RecyclerView by id in the
 * inflated view and assigns it to the fragment, and unbind clears it.
 */
package com.mitavio.booster.presentation.main.fragments.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardFragment_ViewBinding<T extends DashboardFragment> implements Unbinder {
  protected T target;

  public DashboardFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
