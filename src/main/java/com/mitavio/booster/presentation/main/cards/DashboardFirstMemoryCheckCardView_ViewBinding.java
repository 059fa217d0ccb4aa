/*
 * Connects a DashboardFirstMemoryCheckCardView to its inflated view. The constructor looks up
 * btnAction and forwards its clicks to onActionClicked. unbind detaches that listener and drops
 * both references, and it may run only once per binding.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardFirstMemoryCheckCardView_ViewBinding<T extends DashboardFirstMemoryCheckCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardFirstMemoryCheckCardView_ViewBinding(final T target, View view) {
    this.target = target;

    // Throws, quoting the method description, if btnAction is absent from view.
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
