/*
 * Hooks up DashboardManageAppsCardView: btnAction clicks go through a debouncing listener to
 * onActionClicked until unbind clears them.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardManageAppsCardView_ViewBinding<T extends DashboardManageAppsCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardManageAppsCardView_ViewBinding(final T target, View view) {
    this.target = target;

    actionButton = Utils.findRequiredView(view, R.id.btnAction, "method 'onActionClicked'");
    actionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActionClicked();
      }
    });
  }

  /**
   * Guards against a double unbind: target becomes null at the end of the first call, so a second
   * call throws instead of dereferencing the already cleared button.
   */
  @Override public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    actionButton.setOnClickListener(null);
    actionButton = null;
    target = null;
  }
}
