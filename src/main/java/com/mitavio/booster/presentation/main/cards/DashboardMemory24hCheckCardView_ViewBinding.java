/*
 * Ties DashboardMemory24hCheckCardView's btnAction to onActionClicked through a debouncing
 * listener, and undoes the tie in unbind.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardMemory24hCheckCardView_ViewBinding<T extends DashboardMemory24hCheckCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardMemory24hCheckCardView_ViewBinding(final T target, View view) {
    this.target = target;

    // Throws, with a description naming onActionClicked, if the inflated layout lacks btnAction,
    // so a layout missing the button fails at binding time rather than on the first tap.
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

    actionButton.setOnClickListener(null);
    actionButton = null;
    target = null;
  }
}
