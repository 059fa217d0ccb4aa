/*
 * Entry screen shown only on the first run. onCreate checks the application's first-run flag and
 * either inflates the home layout or forwards straight to MainActivity and finishes. When the
 * layout is shown, fonts and shadow transparency are applied. Both the analyze button and the
 * illustration lead to MainActivity, each logging its own tracking event. MainActivity clears the
 * flag in onStart, so this screen appears until the dashboard has started once.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableActivity;
import com.mitavio.booster.tracking.TrackerManager;
import com.nineoldandroids.view.ViewHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity
public class HomeActivity extends TrackeableActivity {

  @App
  protected MainApplication mMainApp;

  @ViewById(R.id.header_shadow)
  protected View mHeaderShadow;

  @ViewById(R.id.footer_shadow)
  protected View mFooterShadow;

  @ViewById(R.id.app_disclaimer)
  protected TextView mAppDisclaimer;

  @ViewById(R.id.app_description)
  protected TextView mAppDescription;

  @ViewById(R.id.app_name)
  protected TextView mAppName;

  @ViewById(R.id.analyze)
  protected TextView mAnalyze;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (mMainApp.getFirstRun()) {
      // Only this branch sets a content view, so the @AfterViews setup below runs only on a first
      // run.
      setContentView(R.layout.activity_home);
    } else {
      // On later runs the screen is never seen, and finishing removes it from the back stack.
      MainActivity_.intent(this).start();
      finish();
    }
  }

  @AfterViews
  protected void initViews() {
    initFonts();
    initAlphas();
  }

  private void initFonts() {
    Typeface archiveRegular = mMainApp.getTypefaceFromAssets("archive.ttf");
    Typeface condensedLightFont = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");
    Typeface robotoLight = mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf");

    mAppName.setTypeface(archiveRegular, Typeface.ITALIC);
    mAppDisclaimer.setTypeface(condensedLightFont);
    mAppDescription.setTypeface(robotoLight);
    mAnalyze.setTypeface(condensedLightFont);
  }

  private void initAlphas() {
    // ViewHelper applies alpha through a compatibility path, so the 0.3 shadow opacity also works
    // on platform versions without View.setAlpha.
    ViewHelper.setAlpha(mHeaderShadow, 0.3f);
    ViewHelper.setAlpha(mFooterShadow, 0.3f);
  }

  @Click(R.id.analyze)
  protected void onAnalyzeClicked() {
    // The button and the illustration lead to the same place and differ only in the tracked event
    // label.
    MainActivity_.intent(this).start();
    finish();
    TrackerManager.trackEvent(this,"home_activity","click_button");
  }

  @Click(R.id.illustration)
  protected void onIllustrationClicked() {
    MainActivity_.intent(this).start();
    finish();
    TrackerManager.trackEvent(this,"home_activity","click_illustration");
  }
}
