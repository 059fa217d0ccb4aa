/*
 * Attaches a debouncing click listener to the required btnInstall view in source, which calls
 * onViewMoreClicked on the card. unbind removes the listener. No fields are assigned because the
 * card has no bound views, and a second unbind throws IllegalStateException.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardCrossPromoCardView_ViewBinding<T extends DashboardCrossPromoCardView> implements Unbinder {
  protected T target;

  private View installButtonView;

  public DashboardCrossPromoCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btnInstall, so the card's layout must provide it.
    view = Utils.findRequiredView(source, R.id.btnInstall, "method 'onViewMoreClicked'");
    installButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    installButtonView.setOnClickListener(null);
    installButtonView = null;

    this.target = null;
  }
}
