/*
 * Connects AppRaterDialogActivity to its inflated layout. The constructor finds the title and the
 * three buttons in source, stores the title in the activity, and routes each button's clicks to
 * the matching handler. unbind undoes all of this, and the buttons are kept in fields so their
 * listeners can be removed.
 */
package com.mitavio.booster.presentation.rater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppRaterDialogActivity_ViewBinding<T extends AppRaterDialogActivity> implements Unbinder {
  protected T target;

  private View viewNotNow;

  private View viewFeedback;

  private View viewFiveStars;

  @UiThread
  public AppRaterDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException if an id is missing from the layout, so a
    // renamed id fails at bind time rather than on click.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNotNow, "method 'onClickNotNow'");
    viewNotNow = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFeedback, "method 'onClickFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFiveStars, "method 'onClickFiveStars'");
    viewFiveStars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFiveStars();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    viewNotNow.setOnClickListener(null);
    viewNotNow = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewFiveStars.setOnClickListener(null);
    viewFiveStars = null;

    this.target = null;
  }
}
