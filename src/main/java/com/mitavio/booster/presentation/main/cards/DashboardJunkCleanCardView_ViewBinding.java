/*
 * Binds DashboardJunkCleanCardView's btnAction to onActionClicked. The constructor locates the
 * button and installs a debouncing listener, and unbind removes it.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardJunkCleanCardView_ViewBinding<T extends DashboardJunkCleanCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardJunkCleanCardView_ViewBinding(final T target, View view) {
    this.target = target;

    actionButton = Utils.findRequiredView(view, R.id.btnAction, "method 'onActionClicked'");
    actionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActionClicked();
      }
    });
  }

  @Override public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The listener holds the final target captured in the constructor, so removing it keeps the
    // button from reaching a card that has been unbound.
    actionButton.setOnClickListener(null);
    actionButton = null;
    target = null;
  }
}
