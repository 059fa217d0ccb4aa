/*
 * Finds the pager and the back icon in a root view, stores the pager on the activity, and forwards
 * clicks on the icon to onBackClicked through a debouncing listener. unbind clears the pager
 * field, removes the click listener and drops the target. A second call throws
 * IllegalStateException.
 */
package com.mitavio.booster.presentation.whatsApp;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class WhatsAppViewPagerActivity_ViewBinding<T extends WhatsAppViewPagerActivity> implements Unbinder {
  protected T target;

  private View backView;

  public WhatsAppViewPagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
    // The icon is kept so unbind can remove its click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
