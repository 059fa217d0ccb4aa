/*
 * Connects an AppsMenuItemAdapter.MenuItemViewHolder to its layout by finding the icon and title
 * views by id with a type check. unbind nulls both fields and the target, so a second unbind
 * throws.
 */
package com.mitavio.booster.presentation.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppsMenuItemAdapter$MenuItemViewHolder_ViewBinding<T extends AppsMenuItemAdapter.MenuItemViewHolder>
    implements Unbinder {
  protected T target;

  public AppsMenuItemAdapter$MenuItemViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;

    this.target = null;
  }
}
