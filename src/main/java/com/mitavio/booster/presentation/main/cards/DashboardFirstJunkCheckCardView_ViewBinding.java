/*
 * Attaches a debouncing click listener to the required btnAction view in source, which calls
 * onActionClicked on the card. unbind removes it. No view fields are assigned, and a second unbind
 * throws IllegalStateException.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardFirstJunkCheckCardView_ViewBinding<T extends DashboardFirstJunkCheckCardView> implements Unbinder {
  protected T target;

  private View actionButtonView;

  public DashboardFirstJunkCheckCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no btnAction, so the card's layout must include one.
    view = Utils.findRequiredView(source, R.id.btnAction, "method 'onActionClicked'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;

    this.target = null;
  }
}
