/*
 * Renders a content native ad into a row container in the same way as the app-install row
 * renderer, with a headline, an optional body and a call-to-action button. There is no icon or
 * rating. It inflates only into an empty container, rebinds on each call and ends by handing the
 * ad to the content ad view.
 */
package com.mitavio.booster.presentation.ads.renderers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.lordavio.ads.nativead.NativeAdRenderer;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

public class NativeContentAdRowRenderer extends NativeAdRenderer {

  @BindView(R.id.ad_content_title)
  TextView title;

  @BindView(R.id.ad_content_subtitle)
  TextView subtitle;

  @BindView(R.id.ad_content_action)
  Button action;

  @BindView(R.id.ad_content_container)
  NativeContentAdView adView;

  public NativeContentAdRowRenderer(Context context) {
    super(context);
  }

  @Override public void render(ViewGroup container, NativeAd nativeAd) {
    // Inflation is skipped when the container already has children, so a recycled row keeps its
    // views.
    if (container.getChildCount() == 0) {
      LayoutInflater.from(context).inflate(R.layout.row_item_ad_content, container);
    }
    ButterKnife.bind(this, container);

    // Any other ad type passed in fails this cast.
    NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;

    title.setText(nativeContentAd.getHeadline());
    adView.setHeadlineView(title);

    CharSequence subtitleText = nativeContentAd.getBody();
    // A null body clears the subtitle and leaves it unregistered on the ad view.
    if (subtitleText != null) {
      subtitle.setText(subtitleText);
      adView.setBodyView(subtitle);
    } else {
      subtitle.setText(null);
      // Clearing the body view drops a subtitle that an earlier render registered on this reused
      // ad view.
      adView.setBodyView(null);
    }

    action.setText(nativeContentAd.getCallToAction());
    adView.setCallToActionView(action);
    action.setVisibility(View.VISIBLE);
    applyTypeface(action);

    // The ad is attached only after the headline, body and action views are registered.
    adView.setNativeAd(nativeAd);
  }

  /**
   * This is protected so a subclass can restyle the action button. The default uses the cached
   * condensed-light face.
   */
  protected void applyTypeface(Button actionButton) {
    Typeface typeface = TypefaceCache.getInstance().getTypeface(FontAsset.ROBOTO_CONDENSED_LIGHT);
    actionButton.setTypeface(typeface);
  }
}
