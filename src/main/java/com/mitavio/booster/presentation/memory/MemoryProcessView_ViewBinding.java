/*
 * Binds the five fields of a MemoryProcessView to the views with matching ids in a source view.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind sets
 * the fields back to null and clears target, so a second unbind throws IllegalStateException.
 */
package com.mitavio.booster.presentation.memory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.CheckableImageView;

public class MemoryProcessView_ViewBinding<T extends MemoryProcessView> implements Unbinder {
  protected T target;

  public MemoryProcessView_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBulletApps = Utils.findRequiredViewAsType(source, R.id.bullet_apps, "field 'ivBulletApps'", CheckableImageView.class);
    target.ivBulletMemory = Utils.findRequiredViewAsType(source, R.id.bullet_memory, "field 'ivBulletMemory'", CheckableImageView.class);
    target.tvApps = Utils.findRequiredViewAsType(source, R.id.tv_apps, "field 'tvApps'", TextView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBulletApps = null;
    target.ivBulletMemory = null;
    target.tvApps = null;
    target.tvMemory = null;

    this.target = null;
  }
}
