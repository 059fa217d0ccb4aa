/*
 * Base screen for an analysis run whose result is shown behind an interstitial ad. onCreate binds
 * views, injects the presenter, preferences and ad loader, builds the interstitial with this
 * activity as its listener, and then lets the subclass set up its content. A tap on the FAB or the
 * pie chart hides the FAB and asks the presenter to run, and the presenter calls back
 * startAnalysis to reset the flags and load the ad. onAdLoaded marks the result ready.
 * showResultWithDelay then shows a loading overlay and later the ad, and closing the ad hides the
 * overlay and brings the FAB back. The flags resultReady, analysisRunning, analysisStopped and
 * backLocked carry state between these callbacks.
 */
package com.mitavio.booster.presentation.analysis;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.Lazy;

import com.mitavio.booster.R;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.di.component.ActivityModule;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.rater.AppRaterDialogActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.InterstitialAdWrapper;
import com.lordavio.analytics.Analytics;
import com.lordavio.maxwell.framework.catalog.presentation.ui.CircleView;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.piechart.PieChartView;
import com.lordavio.activity.PresenterActivity;

public abstract class AnalysisActivity extends PresenterActivity implements
    AnalysisPresenter.AnalysisView, AdConfig {

  @BindView(R.id.circleView)
  protected CircleView circleView;

  @BindView(R.id.ivIconCircle)
  protected ImageView ivIconCircle;

  @BindView(R.id.tvStatusTitle)
  protected TextView tvStatusTitleText;

  @BindView(R.id.tvStatusSubtitle)
  protected TextView tvStatusSubtitleText;

  @BindView(R.id.pieChart)
  protected PieChartView pieChartView;

  @BindView(R.id.contentLayout)
  protected FrameLayout contentLayout;

  @BindView(R.id.fab)
  protected FloatingActionButton fab;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  @BindView(R.id.rlLoading)
  protected RelativeLayout rlLoading;

  protected AnalysisPresenter presenter;

  protected Lazy<AppPreferences> storage;

  protected AdLoaderSelector tracker;

  protected AnalysisStartDelegate firstAds;

  protected AnalysisStopDelegate secondAds;

  /**
   * Tied to the main looper, so the delayed runnables can touch views.
   */
  protected Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Set when the interstitial loads. Cleared on start, on ad close and on ad failure.
   */
  private boolean resultReady;

  protected abstract AdUnit createLoadingComponent();

  /**
   * Set when no ad is available and cleared when a new run starts.
   */
  private boolean analysisStopped;

  /**
   * Zero selects the secondary colour and the cached icon. Any other value selects the primary
   * colour and the notify icon.
   */
  private int fabMode = 0;

  private boolean analysisRunning;

  /**
   * While this is true, onBackPressed skips the default back handling.
   */
  private boolean backLocked;

  private InterstitialAdWrapper loadingController;

  @Override protected Presenter.View createView() {
    return getView();
  }

  /**
   * This is the injected field, which stays null until injectDependencies runs in onCreate.
   */
  @Override protected Presenter createPresenter() {
    return getPresenter();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_analysis);
    ButterKnife.bind(this);
    // This uses a bound view, so it must follow ButterKnife.bind.
    setCircleColor(R.color.indigo_400);
    // Injection must come before initLoadingController, which needs the injected tracker.
    injectDependencies();
    initLoadingController();
    setupContent();
  }

  @OnClick(R.id.fab) protected void onClickFab() {
    hideFab();
    presenter.runAnalysis();
  }

  @OnClick(R.id.pieChart) protected void onClickPieChartView() {
    onClickFab();
  }

  public abstract void setupContent();

  public void setToolbarTitle(String title) {
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setTitle(title);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The home arrow runs prepareExit and finishes, and the item is still passed on to super.
    if (item.getItemId() == android.R.id.home) {
      prepareExit();
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  protected abstract void onPrepareData(Bundle savedInstanceState);

  protected abstract void onSetupViews(Bundle savedInstanceState);

  protected abstract void onSetupListeners(Bundle savedInstanceState);

  protected abstract void onRestoreState(Bundle savedInstanceState);

  public abstract void prepareExit();

  protected abstract void onAnalysisFinished();

  protected abstract void onResultShown();

  protected abstract void onDataRefreshed();

  protected abstract void onReset();

  protected AnalysisPresenter getPresenter() {
    return presenter;
  }

  protected AnalysisPresenter.AnalysisView getView() {
    return this;
  }

  @Override public void showAppRater() {
    startActivity(AppRaterDialogActivity.createIntent(getApplicationContext()));
  }

  @Override public void onBackPressed() {
    if (!backLocked) {
      super.onBackPressed();
    }
    // prepareExit runs even when back is locked and the press is swallowed.
    prepareExit();
  }

  @Override public void onAdLoaded(Ad ad) {
    // A loaded ad is taken as the result having arrived, and the subclass is told the analysis
    // finished.
    markResultReceived();
    onAnalysisFinished();
  }

  @Override public void onAdClosed(Ad ad) {
    // Closing the ad ends the cycle: the result is consumed, the overlay is removed with back
    // unlocked, and the FAB returns after the delay.
    resultReady = false;
    onResultShown();
    hideLoading();
    showFabDelayed();
  }

  @Override public void onAdFailed() {
    // A failed load ends the run and unlocks back.
    analysisRunning = false;
    resultReady = false;
    setBackLocked(false);
  }

  @Override public void onAdNotAvailable() {
    // This makes isUiBlocked true and unlocks back.
    analysisStopped = true;
    setBackLocked(false);
  }

  private void showFabDelayed() {
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        fab.show();
      }
    }, 500);
  }

  private void hideFab() {
    fab.hide();
  }

  protected void setFabStyle(int mode) {
    // Mode 0 uses the secondary tint. Any other mode uses the primary tint.
    int colorId = mode == 0 ? R.color.fab_secondary_color : R.color.fab_primary_color;
    FloatingActionButton floatingActionButton = fab;
    floatingActionButton.setBackgroundTintList(
        ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), colorId)));

    int icon = mode == 0 ? R.drawable.ic_cached : R.drawable.ic_notify_white;
    fab.setImageResource(icon);

    fabMode = mode;
  }

  protected int getFabMode() {
    return fabMode;
  }

  protected void setCircleColor(int color) {
    circleView.setColor(color);
  }

  protected void setIconDrawable(int iconRef) {
    VectorDrawableCompat vectorIcon = VectorDrawableCompat.create(this.getResources(), iconRef, null);
    ivIconCircle.setImageDrawable(vectorIcon);
  }

  protected void setStatusTitle(String title) {
    tvStatusTitleText.setText(title);
  }

  protected void setStatusSubtitle(String subtitle) {
    tvStatusSubtitleText.setText(subtitle);
  }

  protected int scaleBytes(long value) {
    // The exponent is the whole number of 1024 steps. For 5,000,000: ln 5e6 / ln 1024 is about
    // 2.22, so exp is 2, and 5,000,000 / 1024² is about 4.77, which truncates to 4. Values below
    // 1024 come back unchanged.
    int exp = (int) (Math.log(value) / Math.log(1024));
    return (int) (value < 1024 ? value : value / Math.pow(1024, exp));
  }

  protected String getSizeUnit(long value) {
    int exp = (int) (Math.log(value) / Math.log(1024));
    // This uses the same exponent, with exp - 1 indexing the prefix letters. 5,000,000 gives exp 2
    // and the letter M, and 1536 gives exp 1 and the letter K. Values below 1024 give "B" without
    // touching charAt.
    String prefix = value < 1024 ? "B" : String.valueOf("KMGTPE".charAt(exp - 1));
    return String.valueOf(prefix);
  }

  protected void trackEvent(String category, String action) {
    Analytics.trackEvent(getApplicationContext(), category, action);
  }

  private void initLoadingController() {
    // The built ad is cast to InterstitialAdWrapper, so the AdUnit from the subclass must produce
    // an interstitial.
    loadingController = (InterstitialAdWrapper) tracker.loadAd(createLoadingComponent())
        .withListener(this)
        .build();
  }

  /**
   * The presenter calls this after scheduling its work. It clears the result flags and starts the
   * ad load whose callbacks drive the rest of the run.
   */
  @Override public void startAnalysis() {
    analysisRunning = true;
    resultReady = false;
    analysisStopped = false;
    loadingController.load();
    hideFab();
  }

  protected void dismissLoading() {
    // If the ad is not loaded yet, nothing is shown and analysisRunning stays true.
    if (loadingController != null && loadingController.isLoaded()) {
      loadingController.show();
      analysisRunning = false;
    }
  }

  protected void showResultWithDelay(final long loadingDelay) {
    // The ad is shown only when a result is ready and the no-ads feature is not unlocked. For
    // example, with a loadingDelay of 2000 the overlay appears now and the ad two seconds later.
    // Otherwise only the FAB comes back.
    if (resultReady && !FeatureGate.isNoAdsUnlocked(this, storage.get())) {
      showLoading();
      handler.postDelayed(new Runnable() {
        @Override public void run() {
          dismissLoading();
        }
      }, loadingDelay);
    } else {
      showFabDelayed();
    }
  }

  private void showLoading() {
    Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    // The overlay is shown only if the animation loads, but back is locked either way.
    if (fadeIn != null) {
      rlLoading.startAnimation(fadeIn);
      rlLoading.setVisibility(View.VISIBLE);
    }
    setBackLocked(true);
  }

  private void hideLoading() {
    rlLoading.clearAnimation();
    rlLoading.setVisibility(View.GONE);
    setBackLocked(false);
  }

  protected void showFirstAd() {
    firstAds.start(this);
  }

  protected void showSecondAd() {
    secondAds.start(this);
  }

  protected void hideFirstAd() {
    firstAds.stop(this);
  }

  protected void hideSecondAd() {
    secondAds.stop(this);
  }

  private void markResultReceived() {
    resultReady = true;
  }

  private void injectDependencies() {
    getAppComponent().createAnalysisSubcomponent(new ActivityModule(this)).inject(this);
  }

  private AppComponent getAppComponent() {
    return ((MainApplication) getApplicationContext()).getAppComponent();
  }

  protected void setBackLocked(boolean lock) {
    backLocked = lock;
  }

  /**
   * This is false only while a run is active, has no result yet and has not hit an unavailable ad.
   */
  protected boolean isUiBlocked() {
    return resultReady || analysisStopped || !analysisRunning;
  }

  protected boolean isAnalysisRunning() {
    return analysisRunning;
  }
}
