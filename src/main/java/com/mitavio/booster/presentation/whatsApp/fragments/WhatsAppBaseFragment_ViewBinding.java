/*
 * Fills the two view fields of a WhatsAppBaseFragment from a view tree and later clears them. The
 * constructor looks up each view by id as a required view of the declared type, so an absent view
 * or a view of the wrong type fails. unbind nulls both fields and drops the target, so a second
 * call throws.
 */
package com.mitavio.booster.presentation.whatsApp.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class WhatsAppBaseFragment_ViewBinding<T extends WhatsAppBaseFragment> implements Unbinder {
  protected T target;

  public WhatsAppBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCheck = null;
    target.flContent = null;

    this.target = null;
  }
}
