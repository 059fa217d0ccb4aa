/*
 * Renders an app-install native ad into a row container. It inflates the row layout only when the
 * container is empty, then binds the views through ButterKnife. It copies the headline, optional
 * body and rating, icon and call to action onto those views and registers each one with the
 * install ad view. Last, it hands the ad to that view, so the ad passed in must be a
 * NativeAppInstallAd.
 */
package com.mitavio.booster.presentation.ads.renderers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.lordavio.ads.nativead.NativeAdRenderer;
import com.lordavio.util.font.FontAsset;
import com.lordavio.util.font.TypefaceCache;

public class NativeAppAdRowRenderer extends NativeAdRenderer {

  @BindView(R.id.ad_app_icon)
  ImageView icon;

  @BindView(R.id.ad_app_title)
  TextView title;

  @BindView(R.id.ad_app_subtitle)
  TextView subtitle;

  @BindView(R.id.ad_app_rating)
  RatingBar rating;

  @BindView(R.id.ad_app_action)
  Button action;

  @BindView(R.id.ad_app_container)
  NativeAppInstallAdView adView;

  public NativeAppAdRowRenderer(Context context) {
    super(context);
  }

  @Override public void render(ViewGroup container, NativeAd nativeAd) {
    // A recycled row that already holds the inflated views is reused as is. Binding still runs on
    // every call, so the fields point at this container's views rather than at an earlier row's
    // views.
    if (container.getChildCount() == 0) {
      LayoutInflater.from(context).inflate(R.layout.row_item_ad_app, container);
    }

    ButterKnife.bind(this, container);

    // A content ad passed here fails this cast with a ClassCastException.
    NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;

    title.setText(nativeAppInstallAd.getHeadline());
    adView.setHeadlineView(title);

    CharSequence subtitleContent = nativeAppInstallAd.getBody();
    // Body and star rating are optional. When one is null its view is cleared or hidden, and a null
    // body is not registered on the ad view.
    if (subtitleContent != null) {
      subtitle.setText(subtitleContent);
      adView.setBodyView(subtitle);
    } else {
      subtitle.setText(null);
    }

    Double ratingScore = nativeAppInstallAd.getStarRating();
    if (ratingScore != null) {
      rating.setVisibility(View.VISIBLE);
      rating.setRating(ratingScore.floatValue());
    } else {
      rating.setVisibility(View.GONE);
    }

    icon.setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());
    icon.setVisibility(View.VISIBLE);
    adView.setIconView(icon);

    action.setText(nativeAppInstallAd.getCallToAction());
    adView.setCallToActionView(action);
    action.setVisibility(View.VISIBLE);

    //Decoration
    applyTypeface(action);

    // This runs after every asset view is set, so the ad view links the ad to the complete set of
    // registered views.
    adView.setNativeAd(nativeAd);
  }

  /**
   * The typeface is fetched from the shared TypefaceCache on each render rather than being held in
   * a field.
   */
  private void applyTypeface(Button actionButton){
    Typeface typeface = TypefaceCache.getInstance().getTypeface(FontAsset.ROBOTO_CONDENSED_LIGHT);
    actionButton.setTypeface(typeface);
  }
}
