/*
 * Binds PostActivity's annotated view fields to views found under a source view and wires the
 * manage button's click to onManageClicked. unbind reverses all of it. The constructor does every
 * lookup at once, and the binding holds the target until unbind clears it.
 */
package com.mitavio.booster.mvp.post;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.ui.WaitingDots;

public class PostActivity_ViewBinding<T extends PostActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its being null marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View manageClickView;

  public PostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.postContainerView = Utils.findRequiredView(source, R.id.post_container, "field 'postContainerView'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'imageView'", ImageView.class);
    target.shortDescriptionView = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'shortDescriptionView'", TextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", WebView.class);
    target.footerBarLayout = Utils.findRequiredViewAsType(source, R.id.footer_layout, "field 'footerBarLayout'", FooterBarLayout.class);
    target.waitingDots = Utils.findRequiredViewAsType(source, R.id.waiting_dots, "field 'waitingDots'", WaitingDots.class);
    target.globalStatus = Utils.findRequiredViewAsType(source, R.id.global_status, "field 'globalStatus'", TextView.class);
    target.statusPercentage = Utils.findRequiredViewAsType(source, R.id.status_percentage, "field 'statusPercentage'", FactorTextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar_fg, "field 'statusBar'");
    // The manage view is looked up once as a plain View, serving both the field cast and the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_manage, "field 'btnManage' and method 'onManageClicked'");
    target.btnManage = Utils.castView(view, R.id.btn_manage, "field 'btnManage'", TextView.class);
    manageClickView = view;
    // Debouncing drops rapid repeated clicks, so a double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.progressBar = null;
    target.postContainerView = null;
    target.titleView = null;
    target.imageView = null;
    target.shortDescriptionView = null;
    target.adContainer = null;
    target.contentView = null;
    target.footerBarLayout = null;
    target.waitingDots = null;
    target.globalStatus = null;
    target.statusPercentage = null;
    target.statusBar = null;
    target.btnManage = null;

    // Clearing the listener drops its reference to the target, so a view that lives on does not
    // keep the activity alive.
    manageClickView.setOnClickListener(null);
    manageClickView = null;

    this.target = null;
  }
}
