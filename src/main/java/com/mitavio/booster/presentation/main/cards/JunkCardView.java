/*
 * Dashboard card for junk files. When attached it binds to the junk service and, depending on what
 * the service reports, follows a running analysis, follows a running clean, starts a new analysis
 * or draws a cached result. Two broadcast receivers, one for analysis and one for cleaning, are
 * built in setupContent. Their callbacks feed showCalculating, onProgressUpdate and onDataLoaded,
 * or showCleaning and onCleaned. showJunkResult draws every result and also picks the card status
 * and which dashboard card MainActivity shows. The hasPermission flag, refreshed on each
 * connection, decides whether taps open the junk screen or the permission request, and whether a
 * result is drawn at all.
 */
package com.mitavio.booster.presentation.main.cards;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.Formatter;

import com.mitavio.booster.R;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.QueryCallbacks;
import com.mitavio.booster.core.base.ServiceConnector;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.core.junk.JunkServiceApi;
import com.mitavio.booster.core.junk.analyze.AnalyzeReceiver;
import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.core.junk.clean.JunkCleanReceiver;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.junk.JunkActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.views.TextBulletView;
import com.mitavio.booster.ui.FactorTextView;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.PercentLabel;

public class JunkCardView extends DashboardBaseCardView {

    /**
     * Analysis and clean receivers. Each is registered from onServiceConnected and unregistered
     * once its result has been drawn or the card loses focus.
     */
    private AnalyzeReceiver junkLoader;
    private JunkCleanReceiver junkCleaner;
    /**
     * Read from RequestPermissionsActivity.hasPermissions on every service connection; false until
     * the first connection.
     */
    private boolean hasPermission;

    public JunkCardView(final Context context) {
        super(context);
    }

    /**
     * Only unbinds; unlike onCardUnfocused, it leaves the receivers registered as they are.
     */
    @Override
    protected void setupCard() {
        junkServiceConnection.unbind(getContext());
    }

    @Override
    protected void onCardAttached() {
        final Context context = getContext();
        junkServiceConnection.bind(context, JunkService.createIntent(context), Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds and unregisters both receivers, so no analysis or clean broadcast reaches an
     * unfocused card.
     */
    @Override
    protected void onCardUnfocused() {
        junkServiceConnection.unbind(getContext());
        stopJunkLoader();
        stopCleanLoader();
    }

    @Override
    public void setupContent() {

        // Formats the running junk total shown during analysis. The bytes are truncated to a long,
        // formatted as a file size with spaces removed and put into the progress string.
        FactorTextView.Formatter2 progressFormatter = new FactorTextView.Formatter2() {

            String formatString = getContext().getString(R.string.dashboard_junk_progress_formatter);

            @Override
            public String format(float value) {
                final Context context = getContext();
                String result = "";
                if (context != null) {
                    String formatted = Formatter.formatFileSize(context, (long) value);
                    formatted = formatted.replace(" ", "");
                    result = String.format(formatString, formatted);
                }
                return result;
            }

        };

        // Same formatting, but into the clean-subtitle string; it is handed to the config as the
        // subtitle formatter.
        FactorTextView.Formatter2 subtitleFormatter = new FactorTextView.Formatter2() {

            String formatString = getContext().getString(R.string.dashboard_junk_subtitle_clean);

            @Override
            public String format(float value) {
                final Context context = getContext();
                String result = "";
                if (context != null) {
                    String formatted = Formatter.formatFileSize(context, (long) value);
                    formatted = formatted.replace(" ", "");
                    result = String.format(formatString, formatted);
                }
                return result;
            }

        };

        setConfig(new CardConfigBuilder()
                .setTitleText(R.string.dashboard_card_junk_name)
                .setTitleColor(R.color.dashboard_junk_title_color)
                .setSubtitleText(R.string.dashboard_card_junk_name)
                .setSubtitleColor(R.color.indigo_500)
                .setCircleColor(R.color.dashboard_card_circle_normal)
                .setCircleIcon(R.drawable.junk_icon)
                .setSubtitleFormatter(subtitleFormatter)
                .setProgressFormatter(progressFormatter)
                .setActionButtonText(R.string.dashboard_card_junk_action).build());
        // Both receivers must exist before the service connects, because onServiceConnected
        // registers one of them.
        createJunkLoader();
        createCleanLoader();

    }

    /**
     * Without storage permission, a tap goes to the permission request instead of the junk screen.
     * The second JunkActivity argument is false here and true from the action button.
     */
    @Override
    public void onCardTapped() {
        if (hasPermission) {
            JunkActivity.start(getContext(), false, false);
            trackSimpleEvent("dashboard", "dashboard_filescard_show");
        } else {
            RequestPermissionsActivity.start(getContext(), false);
            trackSimpleEvent("dashboard", "dashboard_filescard_action_permission_tap");
        }
    }

    @Override
    public void onActionClicked() {
        if (hasPermission) {
            JunkActivity.start(getContext(), true, false);
            trackCardEvent("dashboard", "dashboard_files_cleannow_tap");
        } else {
            RequestPermissionsActivity.start(getContext(), false);
            trackSimpleEvent("dashboard", "dashboard_filescard_action_permission_tap");
        }
    }

    /**
     * Switches to the calculating look: status -1, chart state 1, and the legend and content
     * progress cleared and hidden.
     */
    protected void showCalculating() {
        setCardStatus(-1);
        pieChartView.setState(1);
        setCardSubtitle(getResources().getString(R.string.calculating));
        clearLegend();
        clearContentProgress();
        setLegendContainerVisible(false);
    }

    /**
     * Each progress broadcast carries a total junk size, which is passed straight to
     * setContentProgress rather than added up as on the memory card. A null bundle is ignored.
     */
    protected void onProgressUpdate(Bundle data) {
        if (data != null) {
            long totalJunkSize = data.getLong("com.mitavio.booster.receivers.extras.TOTAL_JUNK_SIZE");
            setContentProgress(totalJunkSize);
        }
    }

    /**
     * A missing bundle or key falls back to factor 100 and size 0, which showJunkResult draws as
     * the nothing-to-clean state.
     */
    protected void onDataLoaded(Bundle data) {
        float junkFactor = 100F;
        long junkSize = 0L;
        if (data != null) {
            junkFactor = data.getFloat("com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_FACTOR", 100F);
            junkSize = data.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_SIZE", 0L);
        }
        onFactorLoaded(junkFactor, junkSize);
    }

    /**
     * Rounds the factor to the nearest whole percentage, so 84.6 gives 85 and status 1, then
     * unregisters the analysis receiver. Both broadcast and cached results go through here.
     */
    private void onFactorLoaded(float junkFactor, long junkSize) {
        showJunkResult((int) Math.round(junkFactor), junkSize);
        stopJunkLoader();
    }

    private void showCleaning() {
        setCardStatus(-1);
        pieChartView.setState(1);
        setCardSubtitle(getResources().getString(R.string.cleaning));
        clearLegend();
        clearContentProgress();
        setLegendContainerVisible(false);
    }

    /**
     * A finished clean is drawn as factor 100, the fully clean state. The cleaned byte count is
     * passed on, but the factor-100 branch of showJunkResult does not use it.
     */
    private void onCleaned(Bundle data) {
        long cleaned = data.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA");
        showJunkResult(100, cleaned);
        stopCleanLoader();
    }

    /**
     * Draws nothing without permission. A factor below 30 gives status 3 and requests dashboard
     * card 2. From 30 to 84 the status is 2, and at 85 or more it is 1; both of these request card
     * 5. For example, factor 60 gives status 2, card 5, and slices of 40 recoverable and 60 clean.
     */
    private void showJunkResult(int junkFactor, long bytes) {
        if (hasPermission) {
            if (junkFactor < 30) {
                setCardStatus(3);
                switchToJunkTab();
            } else {
                switchToCleanTab();
                if (junkFactor < 85) {
                    setCardStatus(2);
                } else {
                    setCardStatus(1);
                }
            }
            // Exactly 100 means nothing is recoverable: one clean slice and the nothing-to-clean
            // subtitle. Any other value shows the byte count in the subtitle and two slices,
            // recoverable (100 minus the factor) and clean (the factor).
            if (junkFactor != 100) {
                setCardSubtitleFactor(bytes);
                clearLegend();
                addLegendItem(new TextBulletView(getContext(), R.color.red_800, getContext().getString(R.string.recoverable)));
                addLegendItem(new TextBulletView(getContext(), R.color.lime_600, getContext().getString(R.string.clean)));
                setLegendContainerVisible(true);
                pieChartView.reset();
                pieChartView.addSeries(new ChartSeries(100 - junkFactor, getResources().getColor(R.color.red_800)));
                pieChartView.addSeries(new ChartSeries(junkFactor, getResources().getColor(R.color.lime_600)));
                // The centre label uses the clean percentage as its maximum, with a "%" suffix.
                pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder().setColor(getResources().getColor(R.color.indigo_500))
                        .setSuffix("%").setMaxValue(junkFactor).setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall)));
                pieChartView.setState(0);
            } else {
                setCardSubtitle(getContext().getString(R.string.dashboard_junk_subtitle_nothing));
                clearLegend();
                addLegendItem(new TextBulletView(getContext(), R.color.lime_600, getContext().getString(R.string.clean)));
                setLegendContainerVisible(true);
                pieChartView.reset();
                pieChartView.addSeries(new ChartSeries(junkFactor, getResources().getColor(R.color.lime_600)));
                pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder().setColor(getResources().getColor(R.color.indigo_500))
                        .setSuffix("%").setMaxValue(junkFactor).setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall)));
                pieChartView.setState(0);
            }
        }
    }

    /**
     * getContext is cast to MainActivity, so this card has to live in that activity as well.
     */
    private void switchToJunkTab() {
        final MainActivity mainActivity = (MainActivity) getContext();
        if (mainActivity != null) {
            mainActivity.showDashboardCard(2);
        }
    }

    private void switchToCleanTab() {
        final MainActivity mainActivity = (MainActivity) getContext();
        if (mainActivity != null) {
            mainActivity.showDashboardCard(5);
        }
    }

    private void createJunkLoader() {
        junkLoader = new AnalyzeReceiver(new QueryCallbacks() {
            @Override
            public void onStart() {
                showCalculating();
            }

            @Override
            public void onProgress(Bundle data) {
                JunkCardView.this.onProgressUpdate(data);
            }

            @Override
            public void onComplete(Bundle data) {
                onDataLoaded(data);
            }
        });
    }

    private void createCleanLoader() {
        junkCleaner = new JunkCleanReceiver(new QueryCallbacks() {
            @Override
            public void onStart() {
                showCleaning();
            }

            @Override
            public void onProgress(Bundle data) {
            }

            @Override
            public void onComplete(Bundle data) {
                onCleaned(data);
            }
        });
    }

    private void startJunkLoader() {
        junkLoader.register(getContext());
    }

    private void startCleanLoader() {
        junkCleaner.register(getContext());
    }

    private void stopJunkLoader() {
        junkLoader.unregister(getContext());
    }

    private void stopCleanLoader() {
        junkCleaner.unregister(getContext());
    }

    /**
     * Decides what the card does each time the junk service binds. The checks run in order. A
     * running analysis or a running clean is followed by registering the matching receiver.
     * Otherwise, with permission, the first connection starts a fresh analysis, and later ones use
     * the service's cached result if it has one. Without permission the card only gets status 0.
     */
    private ServiceConnector junkServiceConnection = new ServiceConnector() {

        // Held by this connection object for the card's lifetime, so only the card's first
        // connection starts an analysis without looking for a cached result.
        private boolean analyzeRequested;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);

            LocalBinder binder = (LocalBinder) service;
            JunkServiceApi statusHelper = (JunkServiceApi) binder.getService();
            // Re-read on every connection, so a permission granted in the permission screen takes
            // effect on the next bind.
            hasPermission = RequestPermissionsActivity.hasPermissions(getContext());

            if (statusHelper != null) {
                if (statusHelper.isAnalyzing()) {
                    showCalculating();
                    startJunkLoader();
                } else if (statusHelper.isCleaning()) {
                    showCleaning();
                    startCleanLoader();
                } else if (hasPermission) {
                    if (!analyzeRequested) {
                        // The receiver is registered before startAnalyze, so broadcasts from the
                        // analysis started here can reach the card.
                        startJunkLoader();
                        JunkService.startAnalyze(getContext(), true, false);
                        analyzeRequested = true;
                    } else {
                        //Check cached result
                        AnalyzeTask.Result result = statusHelper.getCachedAnalyzeResult();
                        if (result != null) {
                            // A cached result is drawn at once, without registering the receiver
                            // or starting an analysis.
                            onFactorLoaded((float) result.getPerformanceFactor(), result.getJunkSize());
                        } else {
                            startJunkLoader();
                            // This request differs from the first-connection one only in its third
                            // argument.
                            JunkService.startAnalyze(getContext(), true, true);
                        }
                    }
                } else {
                    // Status 0 is set only on this no-permission path.
                    setCardStatus(0);
                }
            }
        }
    };

}
