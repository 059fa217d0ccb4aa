/*
 * Launch screen that shows a white-tinted spinner, starts the presenter's tracking and background
 * tasks, and then decides where to go: onboarding on first run, straight to the main screen,
 * through a launch interstitial ad, or after a one-second wait. It is both the presenter's view
 * and the ad listener, so the ad path ends in the onAdLoaded, onAdClosed, onAdFailed and
 * onAdNotAvailable callbacks. Dependencies come from a loading subcomponent built off the
 * application's AppComponent; this must happen in onCreate, before onPostCreate reads presenter
 * and storage.
 */
package com.mitavio.booster.presentation.loading;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.booster.R;
import com.mitavio.booster.di.ComponentProvider;
import com.mitavio.booster.di.component.ActivityModule;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.PushIntentModule;
import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.presentation.application.ForegroundTracker;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.onBoarding.OnBoardingActivity;
import com.mitavio.booster.storage.AppPreferences;
import com.mitavio.booster.util.RemoteConfigValues;
import com.mitavio.booster.ads2.AdLoaderSelector;
import com.mitavio.booster.ads2.AdUnit;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdConfig;
import com.lordavio.ads.InterstitialAdWrapper;
import com.lordavio.analytics.Analytics;
import com.lordavio.activity.PresenterActivity;
import com.lordavio.mvp.presenter.Presenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoadingActivity extends PresenterActivity implements ComponentProvider, LoadingPresenter.View, AdConfig {

    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Inject LoadingPresenter presenter;
    @Inject AppPreferences storage;
    @Inject AdLoaderSelector analyticsTracker;

    private Subscription delaySubscription;

    /**
     * Hands out the application component as the ComponentProvider object, so code holding this
     * activity can reach the same graph.
     */
    @Override public Object get() {
        return getComponent();
    }

    @Override protected Presenter.View createView() {
        return getView();
    }

    @Override protected Presenter createPresenter() {
        return getPresenter();
    }

    /**
     * Later code only checks that the extra is present, so any value, even null, makes
     * onPostCreate skip the ad and delay paths.
     */
    public static Intent createIntent(Context context, String fromSimpleNotification) {
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.putExtra("fromSimpleNotification", fromSimpleNotification);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before injection, and both are done before onPostCreate, where the
        // injected fields are first read.
        initViews();
        injectDependencies();
    }

    private void initViews() {
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);

        // The white tint is applied only when the bar has an indeterminate drawable.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Tracking and the tasks start on every path, including the ones that leave this screen
        // right away.
        startPresenter();

        // The branches are tested in order. For example, a returning user without the extra, with
        // the loading screen and the launch interstitial enabled and no pro unlock, gets the ad;
        // the same user with pro unlocked fails the ad check and the disabled-screen check, and
        // gets the one-second delay.
        if (storage.isFirstRun()) {
            openOnBoarding();
        } else if (getIntent().hasExtra("fromSimpleNotification")) {
            openMainAndFinish();
        } else if (RemoteConfigValues.isLoadingScreenEnabled() && !FeatureGate.isProUnlocked(this, storage)
                && RemoteConfigValues.isLaunchInterstitialEnabled()) {
            showInterstitial();
        } else if (!RemoteConfigValues.isLoadingScreenEnabled()) {
            openMainAndFinish();
        } else {
            // Keep the loading screen up for a second before opening the main screen
            delaySubscription = Observable.just(1)
                    .delay(1L, TimeUnit.SECONDS)
                    .doOnNext(new Action1() {
                        @Override public void call(Object o) {
                            openMain((Integer) o);
                        }

                        public void openMain(Integer integer) {
                            openMainAndFinish();
                        }
                    })
                    .subscribe();
        }
    }

    @Override protected void onDestroy() {
        // Unsubscribing cancels a pending delay, so openMainAndFinish does not run for an activity
        // that is already destroyed.
        if (delaySubscription != null) {
            delaySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The outcome arrives through the ad callbacks below. All of them except onAdLoaded end this
     * screen.
     */
    private void showInterstitial() {
        analyticsTracker.loadAd(AdUnit.INTERSTITIAL_FIRST_EXECUTION)
                .withListener(this)
                .build()
                .load();
    }

    @Override public void trackEvent(String category, String action) {
        // Uses the application context, so events can still be sent while this activity is
        // finishing.
        Analytics.trackEvent(LoadingActivity.this.getApplicationContext(), category, action);
    }

    protected LoadingPresenter getPresenter() {
        return presenter;
    }

    protected LoadingPresenter.View getView() {
        return LoadingActivity.this;
    }

    private void injectDependencies() {
        getComponent()
                .createLoadingSubcomponent(new PushIntentModule(getIntent()), new ActivityModule(this))
                .inject(this);
    }

    private void startPresenter() {
        presenter.trackFirstOpen();
        presenter.trackViewShown();
        presenter.runCacheTask();
        presenter.runPreloadTask();
    }

    private void openOnBoarding() {
        startActivity(OnBoardingActivity.createIntent(this));
        finish();
    }

    /**
     * Always finishes, but only starts the main screen when the app is in the foreground; a launch
     * that ends while the app is in the background starts no activity.
     */
    private void openMainAndFinish() {
        if (ForegroundTracker.get().isForeground()) {
            startActivity(MainActivity.createIntent(this));
        }
        finish();
    }

    public AppComponent getComponent() {
        return ((MainApplication) getApplication()).getAppComponent();
    }

    /**
     * Showing the ad does not navigate; that waits for onAdClosed.
     */
    @Override public void onAdLoaded(Ad ad) {
        ((InterstitialAdWrapper) ad).show();
        trackEvent("ad", "loading_interstitial_show");
    }

    @Override public void onAdClosed(Ad ad) {
        // Navigation happens before tracking, and both run when the ad is closed.
        openMainAndFinish();
        trackEvent("ad", "loading_interstitial_close");
    }

    /**
     * A failed or unavailable ad goes straight on to the main screen, with no event tracked.
     */
    @Override public void onAdFailed() {
        openMainAndFinish();
    }

    @Override public void onAdNotAvailable() {
        openMainAndFinish();
    }
}
