/*
 * Wires SpecialOfferAppInviteView to its layout. The constructor looks up the disclaimer TextView
 * and the invite button in the source view, stores the TextView on the target, and routes button
 * clicks to onClickInvite. unbind clears both.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class SpecialOfferAppInviteView_ViewBinding<T extends SpecialOfferAppInviteView> implements Unbinder {
  protected T target;

  private View viewBtnInvite;

  public SpecialOfferAppInviteView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the id is absent from the layout.
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClickInvite'");
    viewBtnInvite = view;
    // The debouncing listener drops repeat clicks until the current one is handled, so rapid taps
    // start one invite.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInvite();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDisclaimer = null;

    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;

    this.target = null;
  }
}
