/*
 * Dashboard section showing how much storage installed apps take. It shows a progress child,
 * requests app usage data, and on the result draws a two-sector pie and swaps in a summary child.
 * It listens on EventBus with sticky delivery only between onStart and onStop, so a result posted
 * before it started still reaches it on start.
 */
package com.mitavio.booster.fragments.dashboard;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mitavio.booster.MainApplication;
import com.mitavio.booster.R;
import com.mitavio.booster.fragments.dashboard.apps.DashboardAppsProgressFragment;
import com.mitavio.booster.fragments.dashboard.apps.DashboardAppsProgressFragment_;
import com.mitavio.booster.fragments.dashboard.apps.DashboardAppsSummaryFragment_;
import com.mitavio.booster.ui.piechart.PieChartSector;
import com.mitavio.booster.ui.piechart.PieChartView;
import com.mitavio.booster.unused.UsageAppChecker;
import com.mitavio.booster.unused.UsageAppInfo;
import com.mitavio.booster.unused.events.ResultEvent;
import com.mitavio.booster.utils.DeviceInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dashboard_app)
public class DashboardAppFragment extends DashboardSectionFragment {

    @ViewById(R.id.section_title) protected TextView mSectionTitleView;
    @ViewById(R.id.pie_view) protected PieChartView mPieChartView;
    @App protected MainApplication mMainApp;

    @AfterViews
    protected void initViews() {
        mSectionTitleView.setTypeface(mMainApp.getTypefaceFromAssets("RobotoCondensed-Light.ttf"));
        // The chart keeps status 1 until a result sets status 0 and draws the sectors.
        mPieChartView.setStatus(1);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Click(R.id.section_header)
    protected void onSectionClicked() {
        // The header tap and the goto link fire the same callback, and nothing happens while it is
        // null.
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    @Click(R.id.goto_apps)
    protected void onGotoSectionClicked() {
        if (mCallback != null) {
            mCallback.onSectionClicked();
        }
    }

    @Override
    public void initContent() {
        FragmentActivity parent = getActivity();

        if (parent != null) {
            DashboardAppsProgressFragment progressFragment = DashboardAppsProgressFragment_.builder().build();
            // The progress child goes into the same container the result handler later fills, so
            // the summary replaces it.
            replaceFragment(parent, progressFragment, R.id.apps_process_info);

            // Needs the activity, which is why the request sits inside the null check.
            UsageAppChecker.requestUsageAppInfo(parent);
        }
    }

    public void onEventMainThread(ResultEvent event) {
        FragmentActivity parent = getActivity();

        if (parent != null) {
            ArrayList<UsageAppInfo> appInfos = event.getUsageAppInfos();

            // Storage totals are read when the result arrives, not when the request is made.
            long total = DeviceInfo.getTotalStorage();
            long free = DeviceInfo.getFreeStorage();
            long apps = 0;

            for (UsageAppInfo appInfo : appInfos) {
                // Sum of every app's internal size, compared below against total device storage.
                apps += appInfo.totalInternalSize();
            }

            mPieChartView.setStatus(0);
            mPieChartView.clear();

            // Fractions are of total storage: with total 32 GB, free 10 GB and apps 4 GB, the apps
            // sector is 4/32 = 0.125 and the other sector (32 − 10 − 4)/32 = 0.5625; free space
            // gets no sector. Float division means a total of 0 gives infinity or NaN, not an
            // exception.
            mPieChartView.addSector(PieChartSector.builder()
                    .percentage((float) apps / total)
                    .color(getResources().getColor(R.color.apps_sector))
                    .startMark(true)
                    .startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true)
                    .endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());

            mPieChartView.addSector(PieChartSector.builder()
                    .percentage((float) (total - free - apps) / total)
                    .color(getResources().getColor(R.color.other_sector))
                    .startMark(true)
                    .startMarkColor(getResources().getColor(R.color.activity_bg))
                    .endMark(true)
                    .endMarkColor(getResources().getColor(R.color.activity_bg))
                    .build());

            // The summary gets the same raw values plus the apps fraction, so its figures agree
            // with the chart.
            replaceFragment(parent, DashboardAppsSummaryFragment_.builder()
                    .installedApps(appInfos.size())
                    .appsSize(apps)
                    .otherSize(total - free - apps)
                    .freeSize(free)
                    .storageFactor((float) apps / total)
                    .build(), R.id.apps_process_info);
        }
    }
}
