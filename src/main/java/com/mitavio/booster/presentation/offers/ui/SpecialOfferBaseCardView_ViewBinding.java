/*
 * Wires a SpecialOfferBaseCardView to the views of its inflated layout. The constructor looks up
 * each view by id, stores it in the target's field and hooks the action button to onActionClicked,
 * and unbind reverses all of it. Subclass bindings call this constructor first and extend unbind.
 */
package com.mitavio.booster.presentation.offers.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class SpecialOfferBaseCardView_ViewBinding<T extends SpecialOfferBaseCardView> implements Unbinder {
  /**
   * Protected so subclass bindings can read it. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the target's action field has been
   * cleared.
   */
  private View actionView;

  public SpecialOfferBaseCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.special_offer_header, "field 'title'", SpecialOfferHeaderView.class);
    target.additional = Utils.findRequiredViewAsType(source, R.id.special_offer_additional, "field 'additional'", FrameLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.special_offer_description, "field 'description'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.special_offer_action, "field 'action' and method 'onActionClicked'");
    target.action = Utils.castView(view, R.id.special_offer_action, "field 'action'", Button.class);
    actionView = view;
    // The listener calls the target's onActionClicked directly, so the one-second limit in the
    // card's onClick override is not on this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContent = null;
    target.title = null;
    target.additional = null;
    target.description = null;
    target.action = null;
    target.progressBar = null;

    actionView.setOnClickListener(null);
    actionView = null;

    this.target = null;
  }
}
