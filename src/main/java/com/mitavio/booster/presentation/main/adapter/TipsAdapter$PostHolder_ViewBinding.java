/*
 * Binds the four views of a tip post row to PostHolder's fields by resource id, and clears them
 * again on unbind.
 */
package com.mitavio.booster.presentation.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class TipsAdapter$PostHolder_ViewBinding<T extends TipsAdapter.PostHolder> implements Unbinder {
  protected T target;

  public TipsAdapter$PostHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is absent or of another type, and puts the quoted
    // field name in its error message.
    target.postTitleView = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitleView'", TextView.class);
    target.postShortDescription = Utils.findRequiredViewAsType(source, R.id.post_short_description, "field 'postShortDescription'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.post_date, "field 'postDate'", TextView.class);
    target.postImageView = Utils.findRequiredViewAsType(source, R.id.post_image, "field 'postImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.postTitleView = null;
    target.postShortDescription = null;
    target.postDate = null;
    target.postImageView = null;

    this.target = null;
  }
}
