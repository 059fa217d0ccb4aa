/*
 * Hosts the main dashboard: a ViewPager of tool pages built by BoosterPagerAdapter, an action-bar
 * menu, and interstitial ads shown through InterstitialController. onCreate sets up ads, push and
 * analytics, queues a start-up ad and records the launch time. init runs after views are bound and
 * again from onNewIntent; it builds the pager once and then jumps to the page named by the intent
 * extras. onStart clears the first-run flag and registers for sticky config events, which onStop
 * undoes. Resume and pause open and close the analytics session in pairs, and onDestroy empties
 * the handler of pending ad posts.
 */
package com.mitavio.booster.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.base.TrackeableActionBarActivity;
import com.mitavio.booster.adapters.BoosterPagerAdapter;
import com.mitavio.booster.ads.InterstitialController;
import com.mitavio.booster.config.events.UpdateConfigEvent;
import com.mitavio.booster.fragments.DashboardFragment;
import com.mitavio.booster.fragments.PerformanceFragment;
import com.mitavio.booster.services.SupportService;
import com.mitavio.booster.tracking.TrackerManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.localytics.android.Localytics;
import com.startapp.android.publish.StartAppSDK;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.codechimp.apprater.AppRater;

@SuppressLint("Registered")
@EActivity
public class MainActivity extends TrackeableActionBarActivity {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.pager)
    protected ViewPager mViewPager;
    @ViewById(R.id.pager_tap_strip)
    protected PagerTabStrip mSlidingTapStrip;

    /**
     * Set by performance notifications: init then switches page without animation, and onNewIntent
     * applies mPerformance to page 1.
     */
    @Extra
    protected boolean mNotification = false;

    /**
     * Set by the sticky bar. Together with an mActivePage other than -1 it switches page, and for
     * pages 1 and 2 it logs an event carrying mFactor.
     */
    @Extra
    protected boolean mStickyNotification = false;

    /**
     * Milliseconds carried by the notification. onNewIntent treats values more than 90 minutes old
     * as stale.
     */
    @Extra
    protected long mTimestamp;

    /**
     * Page index to open, where -1 means none was requested.
     */
    @Extra
    protected int mActivePage = -1;

    @Extra
    protected float mPerformance;

    @Extra
    protected float mFactor = 0;

    private BoosterPagerAdapter mPageAdapter;
    private GoogleApiClient mClient;
    /**
     * Bound to the main looper so delayed ad runnables run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /* ---- Activity lifecycle ---- */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

        setContentView(R.layout.activity_main);

        Localytics.registerPush("YOUR_PUSH_SENDER_ID");
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("source", "normal");
        TrackerManager.trackEvent(this, "localytics", "app_launch", properties);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setIcon(R.drawable.ic_mini_launcher);
        }

        // Queues the start-up interstitial 5000 ms later on mHandler, with launch event 0.
        showAd("start_app_interstitial", 0, 5000, true);

        // Update last execution
        mMainApp.setLastExecution(System.currentTimeMillis());

        // Initialize that app has been launched
        AppRater.app_launched(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (mMainApp.showSpecialOffer()) {
            getMenuInflater().inflate(R.menu.activity_main_special_offer, menu);
        } else {
            getMenuInflater().inflate(R.menu.activity_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings: {
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                result = true;
                break;
            }
            case R.id.action_promo_apps: {
                // Menu items jump to fixed pager positions: 4 for promoted apps and 5 for the
                // special offer.
                this.mViewPager.setCurrentItem(4, true);
                TrackerManager.trackEvent(this, "action_bar", "click_promoApps");
                result = true;
                break;
            }
            case R.id.action_special_offer: {
                this.mViewPager.setCurrentItem(5, true);
                TrackerManager.trackEvent(this, "action_bar", "click_specialOffer");
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent first lets the @Extra fields read by init and the code below come
        // from this intent rather than the one that created the activity.
        setIntent(intent);
        init();

        if (mNotification) {
            // Page 1 is taken to be the PerformanceFragment, and the cast throws
            // ClassCastException if the adapter puts anything else there.
            PerformanceFragment performanceFragment =
              (PerformanceFragment) mPageAdapter.getItem(1);

            // 1000 * 60 * 90 is 5,400,000 ms, or 90 minutes. A notification opened 100 minutes
            // after its timestamp resets the factor, while one opened after 30 minutes shows
            // mPerformance.
            if (System.currentTimeMillis() - mTimestamp > 1000 * 60 * 90) {
                performanceFragment.resetPerformanceFactor(this);
            } else {
                // -1 is turned into 0 so the fragment never receives that value as a factor.
                if (mPerformance == -1) {
                    mPerformance = 0;
                }
                performanceFragment.setPerformanceFactor(mPerformance);
            }
        }
    }

    @AfterViews
    void init() {
        // Builds the pager only on the first call. Later calls from onNewIntent reuse it and only
        // change the page.
        initViewPager();
        if (mNotification) {
            mViewPager.setCurrentItem(mActivePage, false);
        } else if (mStickyNotification && (mActivePage != -1)) {
            HashMap<String, String> properties = new HashMap<String, String>();
            switch (mActivePage) {
                case 1: {
                    properties.put("factor", String.valueOf(mFactor));
                    TrackerManager.trackEvent(this,
                            "sticky_bar",
                            "click_storage",
                            properties);
                    break;
                }
                case 2: {
                    properties.put("factor", String.valueOf(mFactor));
                    TrackerManager.trackEvent(this,
                            "sticky_bar",
                            "click_memory",
                            properties);
                    break;
                }
            }
            // Pages other than 1 and 2 are switched to without a tracking event.
            mViewPager.setCurrentItem(mActivePage, true);
        }

        SupportService.startActionCancelNotifications(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The first start asks SupportService to schedule its checker. It then clears the flag
        // that HomeActivity and HomeTestActivity read to decide on onboarding, so both forward
        // here from now on.
        if (mMainApp.getFirstRun()) {
            SupportService.startActionScheduleChecker(this);
            mMainApp.setFirstRun(false);
        }

        // registerSticky also delivers an UpdateConfigEvent posted before this call, so a config
        // that arrived while the activity was stopped is still handled.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed ad so it does not try to show on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void initViewPager() {
        if (mPageAdapter == null) {
            mPageAdapter = BoosterPagerAdapter.newInstance(this, getSupportFragmentManager());
            mViewPager.setAdapter(mPageAdapter);
            // Keeps up to 10 pages on each side of the current one alive, so switching between
            // tools does not destroy and rebuild their fragments.
            mViewPager.setOffscreenPageLimit(10);
            mViewPager.setOnPageChangeListener(mPageAdapter);

            if (mSlidingTapStrip != null) {
                mSlidingTapStrip.setTabIndicatorColor(Color.rgb(255, 255, 255));
            }

            DashboardFragment dashboardFragment = (DashboardFragment) mPageAdapter.getItem(0);
            if (dashboardFragment != null) {
                // Dashboard sections scroll the pager: cache to page 1, memory to page 2, unused
                // apps to page 3.
                dashboardFragment.setCallbacks(new DashboardFragment.Callbacks() {
                    @Override
                    public void onCacheSectionClicked() {
                        MainActivity.this.mViewPager.setCurrentItem(1, true);
                    }

                    @Override
                    public void onMemorySectionClicked() {
                        MainActivity.this.mViewPager.setCurrentItem(2, true);
                    }

                    @Override
                    public void onUnusedAppsSectionClicked() {
                        MainActivity.this.mViewPager.setCurrentItem(3, true);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit interstitial is requested before the default back handling finishes the
        // activity.
        InterstitialController.getInstance()
                .show(this, "exit_app_interstitial", 1, true, this);

        super.onBackPressed();
    }

    public void showAd(final String adTag,
                       final int launchEvent,
                       long delayMillis,
                       final Object source) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialController.getInstance()
                        .show(MainActivity.this, adTag, launchEvent, false, source);
            }
        }, delayMillis);
    }

    /* ---------------------------------------------------------------------------------------------
     * Android KeyEvent callbacks
     -------------------------------------------------------------------------------------------- */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:

                    // Back on any page but the first returns to page 0 and consumes the event.
                    // Only on page 0 does it finish.
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(0, true);
                        result = true;
                    } else {
                        this.finish();
                        result = super.onKeyDown(keyCode, event);
                    }
                    break;
                default:
                    result = super.onKeyDown(keyCode, event);
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /* ---------------------------------------------------------------------------------------------
     * Event bus callbacks
     -------------------------------------------------------------------------------------------- */

    public void onEventMainThread(UpdateConfigEvent event) {

        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("value", event.getConfigId());
        TrackerManager.trackEvent(this, "remote_settings", "json_id", properties);
        // A new remote config re-initializes the interstitial controller, after the config id has
        // been logged.
        InterstitialController.getInstance().init(this);

        // Removing the sticky event stops the next registerSticky in onStart from delivering the
        // same config again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics session and sets this activity for in-app messages. onPause clears
        // both, then closes the session.
        Localytics.openSession();
        Localytics.upload();
        Localytics.setInAppMessageDisplayActivity(this);

        Localytics.handleTestMode(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        Localytics.dismissCurrentInAppMessage();
        Localytics.clearInAppMessageDisplayActivity();
        Localytics.closeSession();
        Localytics.upload();
    }
}
