/*
 * Dashboard section for cache cleanup. It shows a progress child, requests a performance check,
 * and redraws a pie chart and a summary child when check or clean events arrive. Performance is a
 * percentage: the pie splits it into a part in the ok colour and a recoverable part coloured by
 * getSectorColor. A check start blanks the chart and number, a check result draws the split, and a
 * finished clean draws a full ok circle with zero cache. The large number animates to the value
 * and is rendered by the formatter field attached in initViews.
 */
package com.mitavio.booster.fragments.dashboard;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.fragments.dashboard.cache.DashboardCacheProgressFragment;
import com.mitavio.booster.fragments.dashboard.cache.DashboardCacheProgressFragment_;
import com.mitavio.booster.fragments.dashboard.cache.DashboardCacheSummaryFragment_;
import com.mitavio.booster.performance.PerformanceChecker;
import com.mitavio.booster.performance.events.CheckResultEvent;
import com.mitavio.booster.performance.events.CheckStartEvent;
import com.mitavio.booster.performance.events.CleanFinishedEvent;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.ui.piechart.PieChartSector;
import com.mitavio.booster.ui.piechart.PieChartView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_cache)
public class DashboardCacheFragment extends DashboardSectionFragment {

    @ViewById(R.id.section_title) protected TextView mSectionTitleView;
    @ViewById(R.id.performance_value) protected FactorTextView mPerformanceValue;
    @ViewById(R.id.pie_view) protected PieChartView mPieChartView;
    @App protected MainApplication mMainApp;

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration replays the latest check or clean event when the section is started
        // again.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @AfterViews
    protected void initViews() {
        mSectionTitleView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        mPerformanceValue.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));

        // The formatter field is initialised during construction, so it already exists when the
        // views are bound.
        mPerformanceValue.setFormatter(mPerformanceFactor);
    }

    @Click(R.id.section_header)
    protected void onSectionClicked() {
        // The header tap and the goto link fire the same callback, and nothing happens while it is
        // null.
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    @Click(R.id.goto_cache)
    protected void onGotoSectionClicked() {
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    @Override
    public void initContent() {
        FragmentActivity parent = getActivity();

        if (parent != null) {
            DashboardCacheProgressFragment progressFragment = DashboardCacheProgressFragment_.builder().build();
            // The progress child and the later summary share one container, so each summary
            // replaces whatever is there.
            replaceFragment(parent, progressFragment, R.id.cache_process_info);

            PerformanceChecker.requestFactor(parent, true, false);
        }
    }

    public void onEventMainThread(CheckStartEvent event) {
        mPieChartView.setStatus(1);
        // Cleared so no stale number shows while the check runs.
        mPerformanceValue.setText("");
    }

    public void onEventMainThread(CheckResultEvent event) {
        FragmentActivity parent = getActivity();

        if (parent != null) {
            // The factor is taken as a percentage and divided by 100 to get sector fractions.
            float performance = event.getFactor();
            long cacheSize = event.getCacheSize();
            int recoverableColor = getSectorColor(performance);

            mPieChartView.setStatus(0);
            mPieChartView.clear();

            // Exact float comparison: only a factor of exactly 100 takes the single-sector branch.
            // For example, 75 gives sectors 0.75 ok and 0.25 recoverable, while 99.99 still draws
            // a thin recoverable sector.
            if (performance != 100) {
                mPieChartView.addSector(PieChartSector.builder()
                        .percentage(performance / 100)
                        .color(getResources().getColor(R.color.ok_sector))
                        .build());

                mPieChartView.addSector(PieChartSector.builder()
                        .percentage(1 - performance / 100)
                        .color(recoverableColor)
                        .startMark(true)
                        .startMarkColor(getResources().getColor(R.color.activity_bg))
                        .endMark(true)
                        .endMarkColor(getResources().getColor(R.color.activity_bg))
                        .build());

                // hideRecoverable is always false in this branch and always true in the other,
                // because each branch is reached only by its side of the comparison.
                replaceFragment(parent, DashboardCacheSummaryFragment_.builder()
                        .cacheSize(cacheSize)
                        .hideRecoverable(performance == 100)
                        .freeColor(getResources().getColor(R.color.ok_sector))
                        .recoverableColor(recoverableColor)
                        .build(), R.id.cache_process_info);
            } else {
                // A full circle in the ok colour, with end marks like the recoverable sector gets
                // in the other branch.
                mPieChartView.addSector(PieChartSector.builder()
                        .percentage(performance / 100)
                        .color(getResources().getColor(R.color.ok_sector))
                        .startMark(true)
                        .startMarkColor(getResources().getColor(R.color.activity_bg))
                        .endMark(true)
                        .endMarkColor(getResources().getColor(R.color.activity_bg))
                        .build());

                replaceFragment(parent, DashboardCacheSummaryFragment_.builder()
                        .cacheSize(cacheSize)
                        .hideRecoverable(performance == 100)
                        .freeColor(getResources().getColor(R.color.ok_sector))
                        .build(), R.id.cache_process_info);
            }

            // Animates the number toward the factor with a duration argument of 800; the formatter
            // decides how each step is shown.
            mPerformanceValue.animateFactor(performance, 800L);
        }
    }

    public void onEventMainThread(CleanFinishedEvent event) {
        FragmentActivity parent = getActivity();

        if (parent != null) {
            // After a clean, the chart is drawn as if a check had returned 100.
            float performance = 100f;
            int recoverableColor = getSectorColor(performance);

            mPieChartView.setStatus(0);
            mPieChartView.clear();

            // This first sector has fraction 0, so only the full ok sector below is visible.
            mPieChartView.addSector(PieChartSector.builder()
                    .percentage(1 - performance / 100)
                    .color(recoverableColor)
                    .build());

            mPieChartView.addSector(PieChartSector.builder()
                    .percentage(performance / 100)
                    .color(getResources().getColor(R.color.ok_sector))
                    .startMark(true)
                    .startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true)
                    .endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());

            // Cache size 0 with recoverable hidden; the free colour here is the one getSectorColor
            // returns for 100, not the ok colour the result handler uses.
            replaceFragment(parent, DashboardCacheSummaryFragment_.builder()
                    .cacheSize(0L)
                    .hideRecoverable(true)
                    .freeColor(recoverableColor)
                    .build(), R.id.cache_process_info);

            mPerformanceValue.animateFactor(performance, 800L);
        }
    }

    /**
     * Rounds to the nearest whole percent for non-negative values (74.6 + 0.5 = 75.1, truncated to
     * 75) and inserts it into an HTML string resource. Without an activity it falls back to the
     * raw float plus a percent sign, e.g. 74.6%.
     */
    private final FactorTextView.FactorFormatter mPerformanceFactor = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float value) {
            Spanned result;

            Context context = getActivity();
            if (context != null) {
                result = Html.fromHtml(context.getString(R.string.section_performance_percentage,
                        String.valueOf((int)(value + 0.5f))));
            } else {
                result = new SpannableString(String.valueOf(value) + "%");
            }

            return result;
        }
    };
}
