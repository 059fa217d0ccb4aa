/*
 * Binds DashboardMemoryCleanCardView's btnAction to onActionClicked; the binding owns the button
 * reference and listener until unbind releases them.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardMemoryCleanCardView_ViewBinding<T extends DashboardMemoryCleanCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardMemoryCleanCardView_ViewBinding(final T target, View view) {
    this.target = target;

    actionButton = Utils.findRequiredView(view, R.id.btnAction, "method 'onActionClicked'");
    // Debounced, so a rapid double tap runs onActionClicked once.
    actionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActionClicked();
      }
    });
  }

  /**
   * Calling unbind twice throws because target is nulled on the first call, so each binding gets
   * exactly one unbind.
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
