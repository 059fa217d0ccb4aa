/*
 * Fills and clears the four view fields of NativeContentAdRowRenderer from the container given to
 * ButterKnife.bind.
 */
package com.mitavio.booster.presentation.ads.renderers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.booster.R;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeContentAdRowRenderer_ViewBinding<T extends NativeContentAdRowRenderer> implements Unbinder {
  protected T target;

  /**
   * A missing id or a view of the wrong type throws here, so render never sees a null field after
   * binding.
   */
  public NativeContentAdRowRenderer_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.ad_content_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.ad_content_subtitle, "field 'subtitle'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.ad_content_action, "field 'action'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_content_container, "field 'adView'", NativeContentAdView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, and unbinding again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.subtitle = null;
    target.action = null;
    target.adView = null;

    this.target = null;
  }
}
