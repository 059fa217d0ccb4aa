/*
 * Wires AppInfoActivity's views and click handlers from a layout root, and tears them down again.
 * The constructor looks up each required view by id, casts it to the declared widget type and
 * stores it straight into the activity's fields. It then attaches debouncing click listeners to
 * four container or button views, and each listener forwards to one of the activity's handler
 * methods. Those four clickable views are kept in this binding's own fields so that unbind can
 * detach their listeners later. unbind may run only once after construction; it nulls every field
 * it set, clears the listeners and drops the activity reference.
 */
package com.mitavio.booster.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.booster.R;

public class AppInfoActivity_ViewBinding<T extends AppInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove its listener; this is the section_articles_container view, not
   * the mArticlesView text field.
   */
  private View articlesContainerView;

  private View searchContainerView;

  private View uninstallButtonView;

  private View systemInfoButtonView;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the requested class,
   * and the quoted string names the field or method in that error. All field lookups run before
   * the click targets are looked up, so a missing clickable view fails after the activity's fields
   * are already assigned.
   */
  public AppInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mAppTitle'", TextView.class);
    target.mStorageView = Utils.findRequiredViewAsType(source, R.id.section_storage, "field 'mStorageView'", TextView.class);
    target.mStorageContainer = Utils.findRequiredViewAsType(source, R.id.storage_container, "field 'mStorageContainer'", LinearLayout.class);
    target.mCacheSection = Utils.findRequiredViewAsType(source, R.id.cache_section, "field 'mCacheSection'", ViewGroup.class);
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.section_cache, "field 'mCacheView'", TextView.class);
    target.mSecuritySection = Utils.findRequiredViewAsType(source, R.id.security_section, "field 'mSecuritySection'", RelativeLayout.class);
    target.mSecurityContainer = Utils.findRequiredViewAsType(source, R.id.security_container, "field 'mSecurityContainer'", LinearLayout.class);
    target.mSecurityView = Utils.findRequiredViewAsType(source, R.id.section_security, "field 'mSecurityView'", TextView.class);
    target.mCacheContainer = Utils.findRequiredViewAsType(source, R.id.cache_container, "field 'mCacheContainer'", LinearLayout.class);
    target.mPermissionsView = Utils.findRequiredViewAsType(source, R.id.section_permissions, "field 'mPermissionsView'", TextView.class);
    target.mPermissionsContainer = Utils.findRequiredViewAsType(source, R.id.permissions_container, "field 'mPermissionsContainer'", LinearLayout.class);
    target.mArticlesView = Utils.findRequiredViewAsType(source, R.id.section_articles, "field 'mArticlesView'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.section_search, "field 'mSearchView'", TextView.class);
    target.mUninstallView = Utils.findRequiredViewAsType(source, R.id.uninstall, "field 'mUninstallView'", TextView.class);
    target.mSystemInfoView = Utils.findRequiredViewAsType(source, R.id.system_info, "field 'mSystemInfoView'", TextView.class);
    articlesContainerView = Utils.findRequiredView(source, R.id.section_articles_container, "method 'onArticlesClicked'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a burst of taps
    // reaches onArticlesClicked only once.
    articlesContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArticlesClicked();
      }
    });
    searchContainerView = Utils.findRequiredView(source, R.id.section_search_container, "method 'onSearchClicked'");
    searchContainerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // The click target is btn_uninstall, while mUninstallView is a separate uninstall view, so the
    // layout must contain both ids.
    uninstallButtonView = Utils.findRequiredView(source, R.id.btn_uninstall, "method 'onUninstallClicked'");
    uninstallButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUninstallClicked();
      }
    });
    systemInfoButtonView = Utils.findRequiredView(source, R.id.btn_system_info, "method 'onSystemInfoClicked'");
    systemInfoButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind call ends by nulling target, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point the activity's view fields are null, so its code must not touch them once
    // the binding is released.
    target.mScrollView = null;
    target.mAppIcon = null;
    target.mAppTitle = null;
    target.mStorageView = null;
    target.mStorageContainer = null;
    target.mCacheSection = null;
    target.mCacheView = null;
    target.mSecuritySection = null;
    target.mSecurityContainer = null;
    target.mSecurityView = null;
    target.mCacheContainer = null;
    target.mPermissionsView = null;
    target.mPermissionsContainer = null;
    target.mArticlesView = null;
    target.mSearchView = null;
    target.mUninstallView = null;
    target.mSystemInfoView = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    articlesContainerView.setOnClickListener(null);
    articlesContainerView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
    uninstallButtonView.setOnClickListener(null);
    uninstallButtonView = null;
    systemInfoButtonView.setOnClickListener(null);
    systemInfoButtonView = null;

    this.target = null;
  }
}
