/*
 * Shows a help screen about cache cleaning. Once the layout is bound, it draws the header icon
 * from an SVG, applies bundled fonts, and fills the extra_content container with one of two
 * fragments, chosen by the showReport extra. With showReport true, it reads today's, this month's
 * and the total cleaned sizes plus the average factor from the application's performance history,
 * and hands them to a report fragment. Otherwise it shows a static illustration fragment. The
 * close button just finishes the activity.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableFragmentActivity;
import com.mitavio.booster.fragments.help.CacheHelpIllustrationFragment_;
import com.mitavio.booster.fragments.help.CacheHelpReportFragment_;
import com.mitavio.booster.performance.IPerformanceHistory;
import com.mitavio.booster.utils.SVGLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_cache_help)
public class CacheHelpActivity extends TrackeableFragmentActivity {

  @App
  protected MainApplication mMainApp;

  @ViewById(R.id.header_icon)
  protected ImageView mHeaderIcon;

  @ViewById(R.id.title)
  protected TextView mTitle;

  @ViewById(R.id.message1)
  protected TextView mMessage1;

  @ViewById(R.id.message2)
  protected TextView mMessage2;

  /**
   * Launch flag: true puts the cleaning report in extra_content, while false or absent puts the
   * illustration there.
   */
  @Extra
  protected boolean showReport;

  @AfterViews
  protected void initViews() {
    initHeaderIcon();
    initFonts();
    if (showReport) {
      initReport();
    } else {
      initIllustration();
    }
  }

  private void initHeaderIcon() {
    // getDimension returns pixels, so the SVG is rasterized as a square of that pixel size to fill
    // the header icon slot.
    float size = getResources().getDimension(R.dimen.header_icon_size);
    Bitmap bitmap =
      SVGLoader.createBitmapFromSVG(this, R.raw.storage_icon,
                                    size, size);
    mHeaderIcon.setImageBitmap(bitmap);
  }

  private void initFonts() {
    Typeface condensedBoldFont = mMainApp.getTypefaceFromAssets("Roboto-Bold.ttf");
    Typeface condensedLightFont = mMainApp.getTypefaceFromAssets("Roboto-Light.ttf");

    mTitle.setTypeface(condensedBoldFont);
    mMessage1.setTypeface(condensedLightFont);
    mMessage2.setTypeface(condensedLightFont);
  }

    private void initReport() {
        IPerformanceHistory performanceHistory = mMainApp.getPerformanceHistory();
        // Without a performance history no fragment is added, and extra_content stays empty.
        if (performanceHistory != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace drops any fragment already in the container, so one report remains,
                // built from the history values as they are at this moment.
                transaction.replace(R.id.extra_content, CacheHelpReportFragment_.builder()
                        .recoveredToday(performanceHistory.getTodayCleanSize())
                        .recoveredMonth(performanceHistory.getMonthCleanSize())
                        .recoveredTotal(performanceHistory.getTotalCleanSize())
                        .performanceAverage(performanceHistory.getAverageFactor())
                        .build());
                transaction.commit();
            }
        }
    }

  private void initIllustration() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.extra_content,
                          CacheHelpIllustrationFragment_.builder().build());
      transaction.commit();
    }
  }

  @Click(R.id.close)
  protected void onCloseClicked() {
    // Closing only finishes the activity, and no result is returned to the caller.
    finish();
  }
}
