/*
 * Binds the four child views of SpecialOfferHeaderView into its fields and clears them again on
 * unbind. Every lookup is required, so a header layout missing one of these ids makes construction
 * throw.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;

public class SpecialOfferHeaderView_ViewBinding<T extends SpecialOfferHeaderView> implements Unbinder {
  protected T target;

  public SpecialOfferHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.circleView = Utils.findRequiredViewAsType(source, R.id.header_icon_circle, "field 'circleView'", CircleView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.header_icon_image, "field 'iconImage'", ImageView.class);
    target.headText = Utils.findRequiredViewAsType(source, R.id.header_head, "field 'headText'", TextView.class);
    target.subheadText = Utils.findRequiredViewAsType(source, R.id.header_subhead, "field 'subheadText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is null only after a previous unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleView = null;
    target.iconImage = null;
    target.headText = null;
    target.subheadText = null;

    this.target = null;
  }
}
