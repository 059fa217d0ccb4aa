/*
 * Assigns the fragment's four view fields from views found under the given root and wires the
 * try-again button to onTryAgainClicked, and unbind undoes both. Every lookup is required, so a
 * layout without one of these ids fails when the binding is built. The debouncing listener drops
 * rapid repeat taps.
 */
package com.mitavio.booster.presentation.main.fragments.tips;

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
   * Kept only so unbind can detach the click listener.
   */
  private View tryAgainView;

  public TipsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.board_content_view, "field 'contentView'", RecyclerView.class);
    target.noContentView = Utils.findRequiredView(source, R.id.no_content_available, "field 'noContentView'");
    target.astronautView = Utils.findRequiredViewAsType(source, R.id.astronaut, "field 'astronautView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.contentView = null;
    target.noContentView = null;
    target.astronautView = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
