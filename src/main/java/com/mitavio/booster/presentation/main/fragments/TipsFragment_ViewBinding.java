/*
 * Binds the progress bar, list, empty view and astronaut image into TipsFragment's fields, and
 * routes try-again clicks to onTryAgainClicked. unbind clears those fields, removes the click
 * listener and releases the fragment; calling it twice throws.
 */
package com.mitavio.booster.presentation.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class TipsFragment_ViewBinding<T extends TipsFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it sets.
   */
  private View tryAgainView;

  public TipsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.board_content_view, "field 'contentView'", RecyclerView.class);
    // Bound without a type check because the field is a plain View.
    target.noContentView = Utils.findRequiredView(source, R.id.no_content_available, "field 'noContentView'");
    target.astronautView = Utils.findRequiredViewAsType(source, R.id.astronaut, "field 'astronautView'", ImageView.class);
    // The description names the click handler, so a missing button is reported against
    // onTryAgainClicked.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    tryAgainView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.contentView = null;
    target.noContentView = null;
    target.astronautView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
