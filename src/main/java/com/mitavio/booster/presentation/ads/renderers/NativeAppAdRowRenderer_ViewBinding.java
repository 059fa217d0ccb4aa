/*
 * Fills and clears the six view fields of NativeAppAdRowRenderer. Each ButterKnife.bind call on
 * the renderer builds one of these.
 */
package com.mitavio.booster.presentation.ads.renderers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class NativeAppAdRowRenderer_ViewBinding<T extends NativeAppAdRowRenderer> implements Unbinder {
  protected T target;

  /**
   * Each id is looked up under the bound container and cast to its field type. A missing view or a
   * view of the wrong type throws at once rather than leaving a null field.
   */
  public NativeAppAdRowRenderer_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.ad_app_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ad_app_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.ad_app_subtitle, "field 'subtitle'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.ad_app_rating, "field 'rating'", RatingBar.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.ad_app_action, "field 'action'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_app_container, "field 'adView'", NativeAppInstallAdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target field also serves as the unbound flag, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.rating = null;
    target.action = null;
    target.adView = null;

    this.target = null;
  }
}
