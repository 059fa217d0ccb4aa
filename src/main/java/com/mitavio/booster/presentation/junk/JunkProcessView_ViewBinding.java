/*
 * Connects JunkProcessView's view fields to the children of a source view, and disconnects them
 * again. The constructor looks up each id as a required view of the given type, so a missing id or
 * a wrong type fails the binding at once, and the error message names the field. unbind nulls the
 * same ten fields and drops the target, after which a second unbind throws IllegalStateException.
 */
package com.mitavio.booster.presentation.junk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.CheckableImageView;

public class JunkProcessView_ViewBinding<T extends JunkProcessView> implements Unbinder {
  protected T target;

  @UiThread
  public JunkProcessView_ViewBinding(T target, View source) {
    this.target = target;

    // Only the fields assigned here are filled; a @BindView field in JunkProcessView without a
    // matching line here stays null.
    target.llProcessCache = Utils.findRequiredViewAsType(source, R.id.process_cache, "field 'llProcessCache'", LinearLayout.class);
    target.ivBulletCache = Utils.findRequiredViewAsType(source, R.id.bullet_cache, "field 'ivBulletCache'", CheckableImageView.class);
    target.ivBulletDuplicatedFiles = Utils.findRequiredViewAsType(source, R.id.bullet_duplicated_files, "field 'ivBulletDuplicatedFiles'", CheckableImageView.class);
    target.ivBulletJunkFiles = Utils.findRequiredViewAsType(source, R.id.bullet_junk_files, "field 'ivBulletJunkFiles'", CheckableImageView.class);
    target.ivBulletApkFiles = Utils.findRequiredViewAsType(source, R.id.bullet_apk_files, "field 'ivBulletApkFiles'", CheckableImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvDuplicatedFiles = Utils.findRequiredViewAsType(source, R.id.tv_duplicated_files, "field 'tvDuplicatedFiles'", TextView.class);
    target.tvJunkFiles = Utils.findRequiredViewAsType(source, R.id.tv_junk_files, "field 'tvJunkFiles'", TextView.class);
    target.tvApkFiles = Utils.findRequiredViewAsType(source, R.id.tv_apk_files, "field 'tvApkFiles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; a non-null target is the marker that the bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llProcessCache = null;
    target.ivBulletCache = null;
    target.ivBulletDuplicatedFiles = null;
    target.ivBulletJunkFiles = null;
    target.ivBulletApkFiles = null;
    target.tvTitle = null;
    target.tvCache = null;
    target.tvDuplicatedFiles = null;
    target.tvJunkFiles = null;
    target.tvApkFiles = null;

    // Clearing the target lets the view be collected even if this binder object is still held.
    this.target = null;
  }
}
