/*
 * Adds the two price views to the base card binding. They are looked up as optional, so they stay
 * null when the bound layout lacks them.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class SpecialOfferInAppView_ViewBinding<T extends SpecialOfferInAppView> extends SpecialOfferBaseCardView_ViewBinding<T> {
  public SpecialOfferInAppView_ViewBinding(T target, View source) {
    super(target, source);

    target.strikePrice = Utils.findOptionalViewAsType(source, R.id.inapp_description_striked_price, "field 'strikePrice'", StrikeThroughTextView.class);
    target.price = Utils.findOptionalViewAsType(source, R.id.inapp_description_normal_price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which sets this.target to null. A second unbind throws inside the
    // super call before reaching the lines below.
    T target = this.target;

    super.unbind();

    target.strikePrice = null;
    target.price = null;
  }
}
