/*
 * Binds DashboardPurchaseProCardView's two buttons, each behind its own debouncing listener:
 * btn_purchase_pro clicks go to onClickPurchasePro and btn_more_options clicks go to
 * onClickMoreOptions. unbind removes both listeners and can run only once.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardPurchaseProCardView_ViewBinding<T extends DashboardPurchaseProCardView> implements Unbinder {
  protected T target;

  private View proButton;

  private View moreOptionsButton;

  public DashboardPurchaseProCardView_ViewBinding(final T target, View view) {
    this.target = target;

    proButton = Utils.findRequiredView(view, R.id.btn_purchase_pro, "method 'onClickPurchasePro'");
    proButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickPurchasePro();
      }
    });
    moreOptionsButton = Utils.findRequiredView(view, R.id.btn_more_options, "method 'onClickMoreOptions'");
    moreOptionsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Passes the clicked view through so the popup menu anchors to the more-options button
        // itself.
        target.onClickMoreOptions(v);
      }
    });
  }

  @Override public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Both buttons are released before target is nulled, since a null target is what marks the
    // binding as cleared.
    proButton.setOnClickListener(null);
    proButton = null;
    moreOptionsButton.setOnClickListener(null);
    moreOptionsButton = null;
    target = null;
  }
}
