/*
 * Looks up the four image views of a media grid cell by id and stores them in the holder's fields,
 * and each lookup throws if its view is missing or is not an ImageView. unbind sets all four
 * fields and the target to null, so calling it twice throws IllegalStateException.
 */
package com.mitavio.booster.presentation.whatsApp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class GalleryAdapter$ItemElementViewHolder_ViewBinding<T extends GalleryAdapter.ItemElementViewHolder> implements Unbinder {

  protected T target;

  public GalleryAdapter$ItemElementViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(view, R.id.ivIndicator, "field 'indicator'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.videoIndicator = Utils.findRequiredViewAsType(view, R.id.ivVideoIndicator, "field 'videoIndicator'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.indicator = null;
    target.ivPicture = null;
    target.ivVideo = null;
    target.videoIndicator = null;

    this.target = null;
  }
}
