/*
 * Runs a cache check-and-clean screen. A tap on the widget either asks PerformanceChecker for a
 * factor or starts CacheCleaner, and mCheckPending picks which. Check and clean progress comes
 * back as EventBus events, delivered on the main thread while the fragment is started. A result
 * updates the widget, the status text and a 24-slot history chart. A factor of exactly 100 means
 * nothing is left to clean, so the next tap checks again. Any lower factor turns the next tap into
 * a clean, whose finish event animates the freed size and then marks the screen as fully
 * optimized.
 */
package com.mitavio.booster.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.activities.CacheHelpActivity_;
import com.mitavio.booster.activities.MainActivity;
import com.mitavio.booster.activities.MainActivity_;
import com.mitavio.booster.ads.events.ShowAdEvent;
import com.mitavio.booster.db.DBPerformance;
import com.mitavio.booster.performance.CacheCleaner;
import com.mitavio.booster.performance.IPerformanceHistory;
import com.mitavio.booster.performance.PerformanceChecker;
import com.mitavio.booster.performance.events.CheckProgressEvent;
import com.mitavio.booster.performance.events.CheckResultEvent;
import com.mitavio.booster.performance.events.CheckStartEvent;
import com.mitavio.booster.performance.events.CleanFinishedEvent;
import com.mitavio.booster.performance.events.CleanStartEvent;
import com.mitavio.booster.services.StickyNotificationService;
import com.mitavio.booster.tracking.TrackerManager;
import com.mitavio.booster.ui.BannerLayout;
import com.mitavio.booster.ui.MultiTextView;
import com.mitavio.booster.ui.StatsView;
import com.mitavio.booster.ui.WonderWidget;
import com.mitavio.booster.utils.LongEvaluator;
import com.mitavio.booster.utils.SVGLoader;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_performance)
public class PerformanceFragment extends BaseFragment implements
        WonderWidget.ButtonListener, WonderWidget.OuterColorListener {

    @App
    protected MainApplication mApp;
    @ViewById(R.id.wonder_widget)
    protected WonderWidget mWonderWidget;
    @ViewById(R.id.status_text)
    protected MultiTextView mStatusText;
    @ViewById(R.id.status_icon_container)
    protected View mStatusIconContainer;
    @ViewById(R.id.status_icon)
    protected ImageView mStatusIcon;
    @ViewById(R.id.stats_view)
    protected StatsView mStatsView;
    @ViewById(R.id.stats_header)
    protected TextView mStatsHeader;
    @ViewById(R.id.stats_time)
    protected TextView mStatsTime;
    @ViewById(R.id.container)
    protected RelativeLayout mContainer;
    /**
     * Built in showBanner rather than injected, so it stays null until initViews has run; the
     * ShowAdEvent handler dereferences it.
     */
    protected BannerLayout mBannerLayout;


    /**
     * Filled from CheckResultEvent; it is the end value of the clean animation and the size shown
     * in the status text.
     */
    protected long mCacheSize = 0; //bytes
    /**
     * Stays -1 until a factor is known, and is kept across recreation through the saved instance
     * state. Observed values run 0 to 100, and 100 means fully optimized.
     */
    protected float mPerformanceFactor = -1;
    public static final String PERFORMANCE_FACTOR = "performance_factor";

    /**
     * True means the next widget tap starts a check; false means it starts a clean. It is
     * recomputed from each check result.
     */
    protected boolean mCheckPending = true;
    /**
     * True only between CheckStartEvent and CheckResultEvent, so progress events arriving outside
     * a check are ignored.
     */
    protected boolean mChecking = false;

    @Override
    public void onStart() {
        super.onStart();
        // The sticky registration immediately replays the latest sticky event of each handled
        // type, so a result posted while the fragment was stopped still reaches the UI. The
        // listener is set again because the views may already exist on a restart.
        EventBus.getDefault().registerSticky(this);
        if (mWonderWidget != null) {
            mWonderWidget.setButtonListener(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop stops event handlers from touching views while the
        // fragment is not visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @AfterViews
    protected void initViews() {
        // showBanner runs last, so the banner is added to the container after the other views are
        // set up.
        initFonts();
        initWonderWidget();
        initStatusView();
        initStatsView();
        initAnimations();
        showBanner();
    }

    protected void initFonts() {
        Typeface font = mApp.getTypefaceFromAssets("Roboto-Light.ttf");
        mStatusText.setTypeface(font);
        mStatsHeader.setTypeface(font);
        mStatsTime.setTypeface(font);
        mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.storage_bubble_color));
        mStatusIcon.setImageResource(R.drawable.ic_info);
    }

    protected void initWonderWidget() {
        // State 0 goes with idle and result text in this class; state 1 goes with the checking and
        // running text.
        mWonderWidget.setState(0);
        mWonderWidget.setText(R.string.btn_start);
        mWonderWidget.setButtonListener(this);
    }

    protected void initStatusView() {
        FragmentActivity activity = getActivity();
        if(activity != null){
            Resources resources = getResources();
            float size = resources.getDimension(R.dimen.icon_size);
            mStatusIcon.setImageBitmap(SVGLoader.createBitmapFromSVG(activity, R.raw.storage_icon, size, size));
            Calendar calendar = Calendar.getInstance();
            // Labels the chart with the current hour, for example 14:00 at 14:37, which marks the
            // newest slot.
            mStatsTime.setText(String.format("%02d:00", calendar.get(Calendar.HOUR_OF_DAY)));
        }
    }

    protected void initStatsView() {
        IPerformanceHistory history = mApp.getPerformanceHistory();
        if(history != null){
            List<DBPerformance> stats = history.getPerformanceStats();
            // One slot per hour. History entries fill the arrays from the end backwards, so the
            // first entry lands in slot 23. Slots that no entry reaches stay 0 and false.
            float[] statistics = new float[24];
            boolean[] optimized = new boolean[24];
            int i = statistics.length - 1;
            for(DBPerformance stat : stats){
                // Percentages become fractions here, for example 75 becomes 0.75.
                statistics[i] = stat.getPerformance() / 100f;
                optimized[i] = stat.getBoosted();
                i--;
            }
            mStatsView.setStats(statistics, optimized);
        }
    }

    protected void initAnimations() {
        // Animates the view's "scale" property, which is found by name as setScale. It grows from
        // 0 to 1 over 500 ms after a 500 ms delay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mStatsView, "scale", 0f, 1f);
        animator.setStartDelay(500);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Clears the factor and puts the widget into its checking look before asking for a fresh
     * factor without a user action.
     */
    public void resetPerformanceFactor(Activity activity){
        if (activity != null) {
            mPerformanceFactor = 0;
            if (mWonderWidget != null) {
                mWonderWidget.setText(R.string.checking);
                mWonderWidget.setState(1);
            }
            // Passes false as the user-action flag; the check-result handler shows an interstitial
            // only when the event's flag is set.
            requestPerformanceFactor(false);
        }
    }

    public void setPerformanceFactor(float factor){
        mPerformanceFactor = factor;
        // The factor is also assigned here at once, because updatePerformance runs only later on a
        // posted call.
        updatePerformance(factor, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getFloat returns 0 if the key is absent.
            mPerformanceFactor = savedInstanceState.getFloat(PERFORMANCE_FACTOR);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat(PERFORMANCE_FACTOR, mPerformanceFactor);
    }

    @Click(R.id.status_text)
    protected void onStatusMessageClicked() {
        TrackerManager.trackEvent(getActivity(), "storage", "click_status");
    }

    @Click(R.id.help_btn)
    protected void onHelpClicked(){
        Context context = getActivity();
        if(context != null){
            // Builds the intent from getActivity() again rather than from the null-checked local.
            CacheHelpActivity_.intent(getActivity()).showReport(true).start();
        }
    }

    protected void requestPerformanceFactor(boolean userAction) {
        Activity activity = getActivity();
        if(activity != null){
            PerformanceChecker.requestFactor(activity, true, userAction);
        }
    }

    /**
     * The generated subclass posts this method to the main thread 100 ms later, so callers return
     * at once and the views change only after that delay.
     */
    @UiThread(delay=100)
    protected void updatePerformance(float size, boolean save) {
        mPerformanceFactor = size;
        if(getActivity() != null){
            int outerColor;
            if (mWonderWidget != null) {
                mWonderWidget.setState(0);
            }
            // The comparison is exact, so any value below 100 counts as needing a boost. For
            // example 42 picks range_start and 75 picks range_middle. Exactly 50 picks
            // range_middle here but range_start in getFactorColor.
            if (size != 100f) {
                mStatusText.setCustomText(R.string.boost_needed);
                mWonderWidget.setText(R.string.btn_boost);
                if(size < 50f){
                    outerColor = getResources().getColor(R.color.range_start);
                } else {
                    outerColor = getResources().getColor(R.color.range_middle);
                }
                // Sets a base color first and then animates toward the target; each step is passed
                // back through onColorChanged to the status icon background.
                mWonderWidget.setOuterColor(getResources().getColor(R.color.storage_progress_color));
                mWonderWidget.hideTickMark();
                mWonderWidget.animateOuterColor(outerColor, this);
            } else {
                outerColor =  getResources().getColor(R.color.range_end);
                mWonderWidget.showTickMark(R.raw.tick_circle, 120);
                // When save is true the outer color is not reset, so the animation starts from
                // whatever color is showing.
                if(!save){
                    mWonderWidget.setOuterColor(getResources().getColor(R.color.storage_progress_color));
                }
                mWonderWidget.animateOuterColor(outerColor, this);
                mCheckPending = true;
            }
            // Rebuilds the chart from history and then overwrites its newest slot with this
            // factor.
            if(mStatsView != null){
                initStatsView();
                mStatsView.updateLastValue(size / 100f, save);
            }
        }
    }

    @Override
    public void onStartClicked() {
        // The check branch puts the widget into the same look as CheckStartEvent before the
        // request goes out.
        if(mCheckPending){
            mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.boost_background));
            mWonderWidget.endOuterColorAnimation();
            mWonderWidget.setText(R.string.checking);
            mWonderWidget.setState(1);
            mWonderWidget.setOuterColor(getResources().getColor(R.color.outer_color));
            requestPerformanceFactor(true);
            TrackerManager.trackEvent(getActivity(), "storage", "click_check");
        } else {
            // The boost factor is sent as a float string, for example "42.0".
            CacheCleaner.doProcess(getActivity());
            HashMap<String, String> params = new HashMap<>();
            params.put("boost_factor", String.valueOf(mPerformanceFactor));
            TrackerManager.trackEvent(getActivity(), "storage", "click_boost", params);
        }
    }

    @Override
    public void onActivateChange(boolean state) {
        mWonderWidget.clearTouchState();
        // The help screen opens only on the first activation; the application object keeps the
        // flag that stops it showing again.
        if(state && mApp.getFirstCachePageActivation()){
            CacheHelpActivity_.intent(getActivity()).showReport(false).start();
            mApp.setFirstCachePageActivation(false);
        }
    }

    @Override
    public void onColorChanged(int color) {
        // Callback for animateOuterColor, keeping the status icon background in step with the
        // widget ring.
        mStatusIconContainer.setBackgroundColor(color);
    }

    /**
     * Also the setter that the clean animation drives through the "cacheSize" property name, once
     * per animated Long value. Spaces are removed, so "1.2 MB" becomes "1.2MB".
     */
    public void setCacheSize(Long size) {
        Context context = getActivity();
        if(context != null){
            mWonderWidget.setText(Formatter.formatShortFileSize(context, size).replace(" ", ""));
        }
    }

    protected void showBanner() {
        Activity activity = getActivity();
        if (activity != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner is pinned to the bottom of the container at full width.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mBannerLayout = new BannerLayout(activity);
            mBannerLayout.init(activity, "cache_banner");
            mBannerLayout.setOnClickListener(new BannerLayout.OnClickListener() {
                @Override
                public void onClick() {
                    TrackerManager.trackEvent(getActivity(), "storage", "click_closeBanner");
                }
            });
            mContainer.addView(mBannerLayout, params);
        }
    }

    /**
     * Sets the widget look and opens the mChecking gate, so progress events update the widget and
     * the status text.
     */
    public void onEventMainThread(CheckStartEvent event) {
        mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.boost_background));
        mWonderWidget.endOuterColorAnimation();
        mWonderWidget.setText(R.string.checking);
        mWonderWidget.setState(1);
        mWonderWidget.setOuterColor(getResources().getColor(R.color.outer_color));
        mChecking = true;
    }

    public void onEventMainThread(CheckProgressEvent event){
        if(mChecking){
            mWonderWidget.setProgressFactor(event.getPercentage());
            mStatusText.setCustomText(event.getAppTitle());
        }
    }

    public void onEventMainThread(CheckResultEvent event) {
        // The gate is closed first, so any late progress event cannot overwrite the result.
        mChecking = false;
        Context context = getActivity();
        float factor = event.getFactor();
        mCacheSize = event.getCacheSize();
        updateWonderWidget(factor);
        updateStatusView(context, factor, mCacheSize, false);
        updateStatsView(factor, false);
        // A factor below 100 leaves mCheckPending false, so the next tap cleans instead of
        // checking.
        mCheckPending = factor == 100f;
        // An interstitial follows only a user-started check that found nothing to clean.
        if(mCheckPending && event.getUserAction()){
            MainActivity_ activity = (MainActivity_) getActivity();
            if (activity != null) {
                activity.showAd("cache_fragment_interstitial", 2, 3000, this);
            }
        }
    }

    public void onEventMainThread(CleanStartEvent event) {
        mWonderWidget.setState(1);
        mWonderWidget.setOuterColor(getResources().getColor(R.color.outer_color));
        mWonderWidget.setText("");
        mStatusText.setCustomText(R.string.status_running);
    }

    public void onEventMainThread(CleanFinishedEvent event) {
        // Counts the displayed size up from 0 to mCacheSize through setCacheSize. A random
        // duration between 1000 and just under 2500 ms is added on top.
        Animator animator = ObjectAnimator.ofObject(this, "cacheSize", new LongEvaluator(),
                0L, mCacheSize);
        animator.setDuration(1000 + (long) (1500 * Math.random()));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // If the fragment has been detached, only the notification service is told the new
                // factor, using the application as the context.
                if (getActivity() == null) {
                    StickyNotificationService.startActionUpdatePerformance(mApp, 100f);
                    return;
                }
                // Passing true adds the freed-size line to the status text and marks the newest
                // chart slot as boosted.
                updateWonderWidget(100f);
                updateStatusView(getActivity(), 100f, mCacheSize, true);
                updateStatsView(100f, true);
                StickyNotificationService.startActionUpdatePerformance(getActivity(), 100f);

                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.showAd("cache_fragment_interstitial", 2, 3000, PerformanceFragment.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void onEventMainThread(ShowAdEvent event) {
        // Only ads requested with this fragment as the source hide the banner.
        if (event.getSource() == this) {
            mBannerLayout.hideBanner();
        }
    }

    private void updateWonderWidget(float factor) {
        mWonderWidget.setState(0);
        if (factor != 100f) {
            mWonderWidget.setText(R.string.btn_boost);
            mWonderWidget.setOuterColor(getFactorColor(factor));
            mWonderWidget.hideTickMark();
        } else {
            // When fully optimized, two marks alternate every 5000 ms.
            ArrayList<WonderWidget.TickMark> marks = new ArrayList<>();
            marks.add(new WonderWidget.TickMark(R.raw.tick_green, 120));
            marks.add(new WonderWidget.TickMark(R.raw.retry_green, 120));
            mWonderWidget.setTickMarkSwitcher(marks.toArray(new WonderWidget.TickMark[marks.size()]), 5000L);
            mWonderWidget.setOuterColor(getResources().getColor(R.color.range_end));
            // Resetting the flag makes the next tap start a new check.
            mCheckPending = true;
        }
    }

    private void updateStatusView(Context context, float factor, long cacheSize, boolean optimized) {
        if(context != null){
            if (factor != 100f) {
                mStatusIconContainer.setBackgroundColor(getFactorColor(factor));
                // The factor is rounded to the nearest whole number by adding 0.5 and truncating,
                // for example 42.6 becomes "43". The cache size is formatted without a space.
                String statusText = String.format(getString(R.string.cache_recover),
                        String.valueOf((int)(factor + 0.5f)), Formatter.formatShortFileSize(context, cacheSize)
                                .replace(" ", ""));
                mStatusText.setCustomText(Html.fromHtml(statusText));
                mStatusIconContainer.setBackgroundColor(getFactorColor(factor));
            } else {
                // If there is no history, the status text is left as it was.
                IPerformanceHistory history = mApp.getPerformanceHistory();
                if(history != null){
                    ArrayList<String> textList = new ArrayList<>();
                    textList.add(getString(R.string.cache_status_ok));
                    if(optimized){
                        textList.add(getString(R.string.cache_status,
                                Formatter.formatShortFileSize(context, cacheSize).replace(" ", "")));
                    }
                    textList.add(getString(R.string.today,
                            Formatter.formatShortFileSize(context, history.getTodayCleanSize()).replace(" ", "")));
                    textList.add(getString(R.string.month,
                            Formatter.formatShortFileSize(context, history.getMonthCleanSize()).replace(" ", "")));
                    textList.add(getString(R.string.year,
                            Formatter.formatShortFileSize(context, history.getYearCleanSize()).replace(" ", "")));
                    mStatusText.setTextArray(textList, 500, 4000);
                    mStatusIconContainer.setBackgroundColor(getResources().getColor(R.color.range_end));
                }
            }
        }
    }

    private void updateStatsView(float factor, boolean optimized) {
        // Rebuilds the chart from history and then replaces its newest slot with the given factor.
        initStatsView();
        mStatsView.updateLastValue(factor / 100f, optimized);
    }

    /**
     * Values above 50 use range_middle, and 50 or below use range_start; for example 50 gives
     * range_start.
     */
    private int getFactorColor(float factor) {
        return factor > 50f ? getResources().getColor(R.color.range_middle)
                : getResources().getColor(R.color.range_start);
    }
}
