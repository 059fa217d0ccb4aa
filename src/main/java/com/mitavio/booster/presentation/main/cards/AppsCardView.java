/*
 * Dashboard card that shows how internal storage splits between installed apps, other data and
 * free space. When the card is attached it binds to the apps service. Once connected, it registers
 * the broadcast receiver created in setupContent and, unless a query is already running, asks the
 * service to start one. Receiver callbacks drive the card: onStart and onProgress show the
 * calculating state, and onComplete sums the app sizes from the result bundle and draws the legend
 * and three chart slices. appsLoader is created only in setupContent, and startLoader and
 * stopLoader use it, so setupContent has to run before any path that reaches them.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.view.ViewCompat;
import android.text.format.Formatter;

import com.mitavio.booster.R;
import com.mitavio.booster.core.apps.AppsService;
import com.mitavio.booster.core.apps.QueryStatus;
import com.mitavio.booster.core.apps.query.AppsQueryReceiver;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.QueryCallbacks;
import com.mitavio.booster.core.base.ServiceConnector;
import com.mitavio.booster.domain.model.App;
import com.mitavio.booster.presentation.apps.AppsActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.views.FactorBulletView;
import com.mitavio.booster.presentation.main.views.TextBulletView;
import com.mitavio.booster.ui.FactorTextView;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.PercentLabel;
import com.lordavio.util.app.DeviceUtils;

import java.util.ArrayList;

public class AppsCardView extends DashboardBaseCardView {

    /**
     * Receiver for apps-query broadcasts, created by createAppsLoader and registered or
     * unregistered with the view's context by startLoader and stopLoader.
     */
    private AppsQueryReceiver appsLoader;

    /**
     * The card only learns whether a query is in flight once the service connects, so the decision
     * to start a new query is made here rather than in onCardAttached.
     */
    private final ServiceConnector appsServiceConnection = new ServiceConnector() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);

            // The binder is cast to LocalBinder and its service to QueryStatus; if the service is
            // null, the card is left unchanged.
            LocalBinder binder = (LocalBinder) service;
            QueryStatus statusHelper = (QueryStatus) binder.getService();
            if (statusHelper != null) {
                // If a query is already running, the card joins it: it shows the calculating state
                // and listens without starting a second query. Otherwise the receiver is
                // registered before startQuery, so that broadcasts from the query it starts can
                // reach the card.
                if (statusHelper.isQueryRunning()) {
                    showCalculating();
                    startLoader();
                } else {
                    startLoader();
                    AppsService.startQuery(getContext(), true);
                }
            }
        }
    };

    public AppsCardView(final Context context) {
        super(context);
    }

    /**
     * Resets the card by dropping both the service binding and the receiver registration, the same
     * teardown as onCardUnfocused.
     */
    @Override
    protected void setupCard() {
        unbindAndStop();
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the real work starts in
     * appsServiceConnection.onServiceConnected.
     */
    @Override
    protected void onCardAttached() {
        final Context context = getContext();
        appsServiceConnection.bind(context, AppsService.createIntent(context), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onCardUnfocused() {
        unbindAndStop();
    }

    @Override
    public void setupContent() {
        pieChartView.setBarLoadingColor(getResources().getColor(R.color.amber_600));
        setConfig(new CardConfigBuilder()
                .setTitleText(R.string.dashboard_card_apps_title).setTitleColor(R.color.dashboard_junk_title_color)
                .setSubtitleColor(R.color.indigo_500)
                .setCircleColor(R.color.dashboard_card_circle_normal).setCircleIcon(R.drawable.ic_apps)
                .setActionButtonText(R.string.dashboard_card_apps_view).build());
        // The receiver must exist before the service connects, because onServiceConnected calls
        // startLoader on it.
        createAppsLoader();
    }

    @Override
    public void onCardTapped() {
        AppsActivity.start(getContext(), false);
        trackSimpleEvent("dashboard", "dashboard_apps_show");
    }

    /**
     * getContext is cast to MainActivity, so the card has to be hosted by that activity; it passes
     * 3 to showDashboardCard.
     */
    private void switchToAppsTab() {
        final MainActivity mainActivity = (MainActivity) getContext();
        if (mainActivity != null) {
            mainActivity.showDashboardCard(3);
        }
    }

    @Override
    public void onActionClicked() {
        onCardTapped();
    }

    /**
     * Draws a loaded result: a subtitle with the apps percentage, a three-item legend (apps size
     * through usedAppsFormatter, then other data and free space as formatted sizes) and three
     * chart slices.
     */
    private void showAppsData(int appsCounts, long apps, long other, long free, int appsPercent, int otherPercent) {

        // 500 MB of free space or less
        if (free <= 524288000L) {
            // 524288000 is 500 × 1024 × 1024 bytes. At or below it, every result asks the dashboard
            // for the manage-apps card (type 3).
            switchToAppsTab();
        }

        updateButtonColor();
        setCardSubtitle(getContext().getString(R.string.dashboard_card_apps_subtitle, appsPercent));
        clearLegend();
        addLegendItem(new FactorBulletView(getContext(), R.color.cyan_300, usedAppsFormatter, apps));
        addLegendItem(new TextBulletView(getContext(), R.color.cyan_600, getContext().getString(R.string.dashboard_card_apps_legend_other_data, Formatter.formatFileSize(getContext(), other))));
        addLegendItem(new TextBulletView(getContext(), R.color.indigo_500, getContext().getString(R.string.dashboard_card_apps_legend_free_space, Formatter.formatFileSize(getContext(), free))));
        setLegendContainerVisible(true);
        pieChartView.reset();
        pieChartView.addSeries(new ChartSeries(appsPercent, getResources().getColor(R.color.cyan_300)));
        pieChartView.addSeries(new ChartSeries(otherPercent, getResources().getColor(R.color.cyan_600)));
        // The free slice is the remainder rather than its own percentage, so the three slices add
        // to 100; with appsPercent 20 and otherPercent 55 it is 25.
        pieChartView.addSeries(new ChartSeries(100 - appsPercent - otherPercent, getResources().getColor(R.color.indigo_500)));
        // The centre label takes appsCounts as its maximum value with an empty suffix, instead of
        // a percentage with "%" as on the junk and memory cards.
        pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder().setColor(getResources().getColor(R.color.indigo_500))
                .setSuffix("").setMaxValue(appsCounts).setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall)));
        // State 0 is set after the data is drawn; the calculating paths set state 1.
        pieChartView.setState(0);
    }

    /**
     * Used when the receiver starts and when the card joins a query that is already running; it
     * clears the chart before showing the calculating subtitle.
     */
    protected void showCalculating() {
        pieChartView.reset();
        pieChartView.setState(1);
        updateButtonColor();
        setCardSubtitle(getResources().getString(R.string.calculating));
    }

    /**
     * The progress bundle is not read. Each progress broadcast only re-applies the calculating
     * state, without resetting the chart as showCalculating does.
     */
    protected void onProgressUpdate(Bundle data) {
        pieChartView.setState(1);
        updateButtonColor();
        setCardSubtitle(getResources().getString(R.string.calculating));
    }

    /**
     * Sums getTotalInternalSize over the app list in the bundle. A missing list counts as zero
     * apps of zero size.
     */
    protected void onDataLoaded(Bundle data) {
        final ArrayList<App> appList = data.getParcelableArrayList("com.mitavio.booster.receivers.extras.APP_LIST");

        int appsCounts = 0;
        long appsSize = 0L;
        if (appList != null) {
            appsCounts = appList.size();
            for (App app : appList) {
                appsSize += app.getTotalInternalSize();
            }
        }

        final long total = DeviceUtils.getTotalStorageBytes();
        final long freeSpace = DeviceUtils.getAvailableStorageBytes();
        // Other data is whatever part of total storage is neither apps nor free; for example,
        // total 32 GB, apps 6 GB and free 10 GB give other 16 GB.
        final long otherSize = total - appsSize - freeSpace;

        // Float division and then rounding: 6 of 32 GB is 18.75, which gives 19, and 16 of 32
        // gives 50. The free slice in showAppsData then takes 31 and absorbs the rounding.
        final int appsPercentage = Math.round(appsSize * 100f / total);
        final int otherPercentage = Math.round(otherSize * 100f / total);

        showAppsData(appsCounts, appsSize, otherSize, freeSpace, appsPercentage, otherPercentage);

    }

    /**
     * Gives the action button a white tint and the default text colour; showCalculating,
     * onProgressUpdate and showAppsData each re-apply it.
     */
    private void updateButtonColor() {
        ViewCompat.setBackgroundTintList(btnAction, android.support.v4.content.ContextCompat.getColorStateList(getContext(), android.R.color.white));
        btnAction.setTextColor(getResources().getColor(R.color.dashboard_default_text));
    }

    /**
     * Maps the receiver's start, progress and completion callbacks onto showCalculating,
     * onProgressUpdate and onDataLoaded.
     */
    private void createAppsLoader() {
        appsLoader = new AppsQueryReceiver(new QueryCallbacks() {
            @Override
            public void onStart() {
                showCalculating();
            }

            @Override
            public void onProgress(Bundle data) {
                AppsCardView.this.onProgressUpdate(data);
            }

            @Override
            public void onComplete(Bundle data) {
                onDataLoaded(data);
            }
        });
    }

    /**
     * Unbinding and unregistering together stop the card from reacting to further service
     * connections or query broadcasts.
     */
    private void unbindAndStop() {
        appsServiceConnection.unbind(getContext());
        stopLoader();
    }

    private void startLoader() {
        appsLoader.register(getContext());
    }

    private void stopLoader() {
        appsLoader.unregister(getContext());
    }

    /**
     * Formats the apps-used legend value. The float is truncated to a whole byte count, formatted
     * as a file size with spaces removed (for example "1.2 GB" becomes "1.2GB") and inserted into
     * the legend string. The format string is read once, when the card is constructed.
     */
    final FactorTextView.Formatter2 usedAppsFormatter = new FactorTextView.Formatter2() {

        String formatString = getContext().getString(R.string.dashboard_card_apps_legend_used_by_apps);

        @Override
        public String format(float factor) {
            final Context context = getContext();
            String result = "";
            // Returns an empty string if getContext returns null.
            if (context != null) {
                String formatted = Formatter.formatFileSize(context, (long) factor);
                formatted = formatted.replace(" ", "");
                result = String.format(formatString, formatted);
            }
            return result;
        }

    };

}
