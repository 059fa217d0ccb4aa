/*
 * Renders the memory section of the dashboard as a pie chart, a percentage label and a child
 * fragment in the memory_process_info container. Once the base class calls initContent after the
 * enter animation, a progress child goes into that container and RAMChecker is asked for figures
 * asynchronously. The answer comes back as a MemoryStatusEvent on the main thread. That handler
 * rebuilds the chart sectors, swaps a summary child into the same container and animates the label
 * toward the new factor. The label text comes from the mMemoryFactor formatter on each animation
 * step.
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
import com.mitavio.booster.fragments.dashboard.ram.DashboardMemoryProgressFragment;
import com.mitavio.booster.fragments.dashboard.ram.DashboardMemoryProgressFragment_;
import com.mitavio.booster.fragments.dashboard.ram.DashboardMemorySummaryFragment;
import com.mitavio.booster.fragments.dashboard.ram.DashboardMemorySummaryFragment_;
import com.mitavio.booster.ram.RAMChecker;
import com.mitavio.booster.ram.events.MemoryStatusEvent;
import com.mitavio.booster.ui.FactorTextView;
import com.mitavio.booster.ui.piechart.PieChartSector;
import com.mitavio.booster.ui.piechart.PieChartView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_memory)
public class DashboardMemoryFragment extends DashboardSectionFragment {

    @App
    protected MainApplication mMainApp;

    @ViewById(R.id.section_title)
    protected TextView mSectionTitleView;

    @ViewById(R.id.memory_value)
    protected FactorTextView mMemoryValue;

    @ViewById(R.id.pie_view)
    protected PieChartView mPieChartView;

    @AfterViews
    protected void initViews() {
        mSectionTitleView.setTypeface(mMainApp.getTypefaceFromAssets(SECTION_TITLE_TYPEFACE));
        mMemoryValue.setTypeface(mMainApp.getTypefaceFromAssets(SECTION_TITLE_TYPEFACE));
        mMemoryValue.setFormatter(mMemoryFactor);
        mPieChartView.setStatus(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sticky registration hands over the last posted MemoryStatusEvent right away, so a result
        // that arrived while the fragment was stopped is still drawn when it starts again; it
        // pairs with the unregister in onStop.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Click(R.id.section)
    protected void onSectionClicked() {
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    /**
     * The whole section and its goto button lead to the same callback, and neither does anything
     * until setCallback has supplied one.
     */
    @Click(R.id.goto_section)
    protected void onGotoSectionClicked() {
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    /**
     * Called by the base class when the enter animation ends; with no attached activity nothing is
     * swapped and no request is made.
     */
    @Override
    public void initContent() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DashboardMemoryProgressFragment fragment = DashboardMemoryProgressFragment_.builder().build();
            replaceFragment(activity, fragment, R.id.memory_process_info);
            mPieChartView.setStatus(1);
            RAMChecker.requestFactorAsync(activity);
        }
    }

    /**
     * EventBus calls this on the main thread, so views can be touched directly. Each event clears
     * the chart first, so sectors never pile up across repeated events.
     */
    public void onEventMainThread(MemoryStatusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mPieChartView.setStatus(0);
            mPieChartView.clear();
            // A factor of exactly 100 merges recoverable and free memory into one blue sector and
            // hides the recoverable line. Any other value draws them as two sectors, the
            // recoverable one in the color from getSectorColor, which in this branch is always the
            // emergency color.
            if (event.getFactor() != 100) {
                int color = getSectorColor(event.getFactor());
                // The cast makes the division floating point, so 512 recoverable of 2048 total
                // gives a 0.25 sector.
                mPieChartView.addSector(PieChartSector.builder()
                    .percentage((float) event.getRecoverable() / event.getTotal())
                    .color(color)
                    .startMark(true).startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true).endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());
                mPieChartView.addSector(PieChartSector.builder()
                    .percentage((float) event.getFree() / event.getTotal())
                    .color(getResources().getColor(R.color.dashboard_memory_sector_blue))
                    .startMark(true).startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true).endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());
                DashboardMemorySummaryFragment fragment = DashboardMemorySummaryFragment_.builder()
                            .recoverable(event.getRecoverable())
                            .recoverableColor(color)
                            .hideRecoverable(false).build();
                replaceFragment(activity, fragment, R.id.memory_process_info);
            } else {
                // With free 1024 and recoverable 512 of 2048 total, this single sector covers
                // 0.75.
                mPieChartView.addSector(PieChartSector.builder()
                    .percentage((float) (event.getFree() + event.getRecoverable()) / event.getTotal())
                    .color(getResources().getColor(R.color.dashboard_memory_sector_blue))
                    .startMark(true).startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true).endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());
                DashboardMemorySummaryFragment fragment = DashboardMemorySummaryFragment_.builder()
                        .recoverable(event.getRecoverable())
                        .hideRecoverable(true).build();
                replaceFragment(activity, fragment, R.id.memory_process_info);
            }
            mMemoryValue.animateFactor(event.getFactor(), 800L);
        }
    }

    /**
     * Rounds half up before formatting, so a factor of 42.6 shows as 43. When detached from an
     * activity it falls back to the raw float plus a percent sign, for example 42.6%.
     */
    private final FactorTextView.FactorFormatter mMemoryFactor = new FactorTextView.FactorFormatter() {
        @Override
        public Spanned format(float factor) {
            Context context = getActivity();
            if (context != null) {
                return Html.fromHtml(context.getString(R.string.section_memory_percentage, String.valueOf((int)(0.5f+factor))));
            } else {
                return new SpannableString(String.valueOf(factor) + "%");
            }
        }
    };
}
