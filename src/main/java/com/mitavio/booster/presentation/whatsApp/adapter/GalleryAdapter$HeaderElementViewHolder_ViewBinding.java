/*
 * Connects a header holder's tvHeader field to the TextView with id tvHeader, failing at once if
 * that view is missing or is of another type. unbind clears the field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class GalleryAdapter$HeaderElementViewHolder_ViewBinding<T extends GalleryAdapter.HeaderElementViewHolder> implements Unbinder {

  protected T target;

  public GalleryAdapter$HeaderElementViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(view, R.id.tvHeader, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvHeader = null;

    this.target = null;
  }
}
