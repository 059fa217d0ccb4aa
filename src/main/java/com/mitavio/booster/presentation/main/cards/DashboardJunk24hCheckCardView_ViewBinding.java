/*
 * Wires DashboardJunk24hCheckCardView's btnAction to its onActionClicked handler for as long as
 * the binding lives. unbind reverses the wiring, and a second unbind call throws.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardJunk24hCheckCardView_ViewBinding<T extends DashboardJunk24hCheckCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardJunk24hCheckCardView_ViewBinding(final T target, View view) {
    this.target = target;

    actionButton = Utils.findRequiredView(view, R.id.btnAction, "method 'onActionClicked'");
    // The debouncing listener drops further clicks until a reset it posts to the main thread runs,
    // so a double tap does not launch JunkActivity twice.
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

    actionButton.setOnClickListener(null);
    actionButton = null;
    target = null;
  }
}
