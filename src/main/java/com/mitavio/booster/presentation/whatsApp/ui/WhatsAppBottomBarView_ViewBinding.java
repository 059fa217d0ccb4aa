/*
 * Assigns the five bound view fields of a WhatsAppBottomBarView from its view tree, each looked up
 * by id as a required view of the declared type, so an absent or mistyped view fails at
 * construction. unbind nulls all five fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.mitavio.booster.presentation.whatsApp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class WhatsAppBottomBarView_ViewBinding<T extends WhatsAppBottomBarView> implements Unbinder {
  protected T target;

  public WhatsAppBottomBarView_ViewBinding(T target, View source) {
    this.target = target;

    target.llHeaderTitle = Utils.findRequiredViewAsType(source, R.id.llHeaderTitle, "field 'llHeaderTitle'", LinearLayout.class);
    // flHeaderSeparator is looked up by R.id.llHeaderSeparator, so the view with that id in the
    // layout must be a FrameLayout.
    target.flHeaderSeparator = Utils.findRequiredViewAsType(source, R.id.llHeaderSeparator, "field 'flHeaderSeparator'", FrameLayout.class);
    target.flBar = Utils.findRequiredViewAsType(source, R.id.flBar, "field 'flBar'", FrameLayout.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tvHeaderRight, "field 'tvHeaderRight'", TextView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tvHeaderLeft, "field 'tvHeaderLeft'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderTitle = null;
    target.flHeaderSeparator = null;
    target.flBar = null;
    target.tvHeaderRight = null;
    target.tvHeaderLeft = null;

    this.target = null;
  }
}
