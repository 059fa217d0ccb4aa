/*
 * Action that puts a loaded bitmap or an error image into an ImageView reached through the base
 * class's target reference, then notifies an optional callback. Both complete and error do nothing
 * when target.get() returns null. Once clear has dropped the callback, neither of them invokes it.
 */
package com.lantemex.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ImageViewAction extends Action<ImageView> {

  Callback callback;

  ImageViewAction(ImageLoader picasso, ImageView imageView, Request data,
      int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable,
      String key, Object tag, Callback callback, boolean noFade) {
    super(picasso, imageView, data, memoryPolicy, networkPolicy, errorResId, errorDrawable, key,
        tag, noFade);

    this.callback = callback;
  }

  @Override public void complete(Bitmap result, ImageLoader.LoadedFrom from) {
    // A null bitmap is treated as a programming error, not as a load failure; failures arrive
    // through error() instead.
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }

    ImageView target = this.target.get();
    if (target == null) {
      return;
    }

    Context context = picasso.context;
    boolean debugging = picasso.debugging;

    ImageViews.setBitmap(target, context, result, from, noFade, debugging);

    if (callback != null) {
      callback.onSuccess();
    }
  }

  @Override public void error() {
    ImageView target = this.target.get();
    if (target == null) {
      return;
    }
    // A resource id takes precedence over a drawable; with neither set, the view keeps its current
    // image, yet the callback still receives onError.
    if (errorResId != 0) {
      target.setImageResource(errorResId);
    } else if (errorDrawable != null) {
      target.setImageDrawable(errorDrawable);
    }

    if (callback != null) {
      callback.onError();
    }
  }

  @Override void clear() {
    super.clear();
    if (callback != null) {
      callback = null;
    }
  }
}
