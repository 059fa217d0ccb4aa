/*
 * Connects an AppsAdapter.AppViewHolder to its row layout. The constructor looks up the five row
 * views by id in the source view and assigns them to the holder, checking each view's type. unbind
 * clears the same fields and the target so the holder stops referencing the views. A second unbind
 * throws, because the target is already null.
 */
package com.mitavio.booster.presentation.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppsAdapter$AppViewHolder_ViewBinding<T extends AppsAdapter.AppViewHolder>
    implements Unbinder {
  protected T target;

  public AppsAdapter$AppViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'icon'", ImageView.class);
    target.concept = Utils.findRequiredViewAsType(source, R.id.app_concept, "field 'concept'", TextView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.app_more_info, "field 'moreInfo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.title = null;
    target.icon = null;
    target.concept = null;
    target.moreInfo = null;

    this.target = null;
  }
}
