/*
 * Binds DashboardManageWhatsAppCardView: the constructor assigns the card's tvSubtitle field and
 * routes btnAction clicks to onActionClicked, and unbind clears both. setupContent reads
 * tvSubtitle, so it depends on this constructor having run first.
 */
package com.mitavio.booster.presentation.main.cards;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class DashboardManageWhatsAppCardView_ViewBinding<T extends DashboardManageWhatsAppCardView> implements Unbinder {
  protected T target;

  private View actionButton;

  public DashboardManageWhatsAppCardView_ViewBinding(final T target, View view) {
    this.target = target;

    target.tvSubtitle = Utils.findRequiredViewAsType(view, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    actionButton = Utils.findRequiredView(view, R.id.btnAction, "method 'onActionClicked'");
    actionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onActionClicked();
      }
    });
  }

  @Override public void unbind() {
    // Copies the field into a local so the card's tvSubtitle can be cleared through it before the
    // field itself is nulled last.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvSubtitle = null;

    actionButton.setOnClickListener(null);
    actionButton = null;
    this.target = null;
  }
}
