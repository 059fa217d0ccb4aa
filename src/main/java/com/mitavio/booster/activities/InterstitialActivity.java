/*
 * Shows a native ad passed in as an extra: icon, rating, title and description, plus install and
 * close buttons. initViews fills the views, ensures a button footer exists, reports an impression
 * and logs a show event. onBtnInstall reports a click, logs it and finishes, while onBtnClose just
 * finishes. Without an ad extra the views stay unfilled, no button gets a listener and nothing is
 * reported.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableActivity;
import com.mitavio.booster.tracking.TrackerManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.startapp.android.publish.nativead.NativeAdDetails;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_interstitial)
public class InterstitialActivity extends TrackeableActivity {

  @App
  protected MainApplication mMainApp;

  /**
   * May be null, and every use below is guarded by a null check.
   */
  @Extra
  protected NativeAdDetails mNativeAd;

  @ViewById(R.id.root)
  protected LinearLayout mRootView;

  @ViewById(R.id.app_icon)
  protected ImageView mAppIcon;

  @ViewById(R.id.app_rating)
  protected RatingBar mAppRating;

  @ViewById(R.id.app_title)
  protected TextView mAppTitle;

  @ViewById(R.id.app_description)
  protected TextView mAppDescription;

  @AfterViews
  protected void initViews() {
    // setFinishOnTouchOutside exists only from API 11. Turning it off stops a tap outside the
    // window from dismissing the ad without using a button.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      setFinishOnTouchOutside(false);
    }

    if (mNativeAd != null) {
      {
        View buttonsContainer = mRootView.findViewById(R.id.button_container);
        // The layout may already carry its own button container, so a footer is inflated only when
        // it does not.
        if (buttonsContainer == null) {
          LayoutInflater inflater = getLayoutInflater();
          // The footer variant follows the parity of the current time in milliseconds, roughly
          // half each. A time ending in 1234 gives the normal footer, and one ending in 1235 gives
          // the inverse one.
          int layout = System.currentTimeMillis() % 2 == 0
            ? R.layout.interstitial_footer_normal
            : R.layout.interstitial_footer_inverse;
          mRootView.addView(inflater.inflate(layout, null));
        }
      }

      mNativeAd.sendImpression(this);
      ImageLoader imageLoader = mMainApp.getImageLoader();

      imageLoader.displayImage(
        mNativeAd.getImageUrl(),
        mAppIcon,
        buildDisplayImageOptions()
      );
      // setIsIndicator(true) a few lines below makes the bar read-only, so touching it cannot
      // change the ad's rating.
      mAppRating.setRating(mNativeAd.getRating());
      mAppTitle.setText(mNativeAd.getTitle());
      mAppDescription.setText(mNativeAd.getDescription());
      mAppRating.setIsIndicator(true);
      mAppIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onBtnInstall();
        }
      });

      // Buttons are looked up after the footer is added so that inflated ones are found. Each is
      // null-checked because the layout may lack it.
      View buttonInstall = mRootView.findViewById(R.id.btn_install);
      if (buttonInstall != null) {
        buttonInstall.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBtnInstall();
          }
        });
      }

      View buttonClose = mRootView.findViewById(R.id.btn_close);
      if (buttonClose != null) {
        buttonClose.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBtnClose();
          }
        });
      }

      HashMap<String, String> properties = new HashMap<String, String>();
      properties.put("package_name", mNativeAd.getPackacgeName());
      TrackerManager.trackEvent(this,
        "custom_interstitial",
        "show_interstitial",
        properties);
    }
  }

  /**
   * Dismissing sends no click report and logs no event.
   */
  void onBtnClose() {
    finish();
  }

  void onBtnInstall() {
    // The click is reported and logged only when an ad is present, but the activity finishes
    // either way.
    if (mNativeAd != null) {
      mNativeAd.sendClick(this);
      HashMap<String, String> properties = new HashMap<String, String>();
      properties.put("package_name", mNativeAd.getPackacgeName());
      TrackerManager.trackEvent(this,
        "custom_interstitial",
        "click_interstitial",
        properties);
    }
    finish();
  }

  /**
   * Shows ic_interstitial while the icon downloads, and caches the icon in memory and on disk so
   * later displays of the same ad skip the network.
   */
  DisplayImageOptions buildDisplayImageOptions() {
    // Options for loading the app icon
    return new DisplayImageOptions.Builder()
      .showImageOnLoading(R.drawable.ic_interstitial)
      .cacheInMemory(true)
      .cacheOnDisk(true)
      .build();
  }
}
