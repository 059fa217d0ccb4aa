/*
 * Dashboard card for RAM. When attached it binds to the memory service. It then follows a running
 * analysis or clean, starts an analysis on the first connection, or draws a cached result on later
 * connections. The analysis and clean receivers built in setupContent feed showCalculating,
 * onProgressUpdate, onDataLoaded, showCleaning and onCleaned. These store the recoverable size and
 * factor in fields that showMemoryResult reads, together with the device's free and total memory,
 * to draw the legend, the chart and the card status. Unlike the junk card, no permission check
 * applies.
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
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.memory.MemoryServiceContract;
import com.mitavio.booster.core.memory.analyze.AnalyzeReceiver;
import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.clean.CleanReceiver;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.views.TextBulletView;
import com.mitavio.booster.presentation.memory.MemoryActivity;
import com.mitavio.booster.ui.FactorTextView;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.PercentLabel;
import com.lordavio.util.app.DeviceUtils;

public class MemoryCardView extends DashboardBaseCardView {

    /**
     * Analysis and clean receivers; the service connection registers them, and they are
     * unregistered after their result or when the card loses focus.
     */
    private AnalyzeReceiver memoryLoader;
    private CleanReceiver memoryCleaner;
    /**
     * Running sum of the per-process extra memory from progress broadcasts. It is reset to 0 when
     * a calculation starts and whenever a result is stored.
     */
    private long extraMemory;
    /**
     * Last recoverable byte count and factor, written by onDataLoaded, onFactorLoaded or onCleaned
     * just before showMemoryResult reads them.
     */
    private long recoverableSize;
    private int recoverableFactor;

    public MemoryCardView(final Context context) {
        super(context);
    }

    @Override
    protected void setupCard() {
        // Only unbinds; the receivers are left as they are.
        memoryServiceConnection.unbind(getContext());
    }


    @Override
    protected void onCardAttached() {
        final Context context = getContext();
        memoryServiceConnection.bind(context, MemoryService.createIntent(context), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onCardUnfocused() {
        // Unbinds and unregisters both receivers, so an unfocused card ignores further memory
        // broadcasts.
        memoryServiceConnection.unbind(getContext());
        stopMemoryLoader();
        stopMemoryCleaner();
    }

    /**
     * The same order of checks as the junk card, without the permission check: running analysis,
     * running clean, first-connection analysis, then a cached result or a new analysis.
     */
    private ServiceConnector memoryServiceConnection = new ServiceConnector() {

        // Held per card instance, so only the first connection starts an analysis without looking
        // for a stored result.
        private boolean analyzeRequested;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);

            LocalBinder binder = (LocalBinder) service;
            MemoryServiceContract statusHelper = (MemoryServiceContract) binder.getService();
            if (statusHelper != null) {
                if (statusHelper.isAnalyzing()) {
                    showCalculating();
                    startMemoryLoader();
                } else if (statusHelper.isCleaning()) {
                    showCleaning();
                    startMemoryCleaner();
                } else if (!analyzeRequested) {
                    // The receiver is registered before the analysis starts, so broadcasts from
                    // the analysis started here can reach the card.
                    startMemoryLoader();
                    MemoryService.startAnalyze(getContext(), true);
                    analyzeRequested = true;
                } else {
                    // A non-null AnalyzeResult from the service is drawn directly; if it is null,
                    // a new analysis is started.
                    final MemoryAnalyzeTask.AnalyzeResult result = statusHelper.createAnalyzer();
                    if (result != null) {
                        onFactorLoaded(result.getPerformanceFactor(), result.getRecoverableMemory());
                    } else {
                        startMemoryLoader();
                        MemoryService.startAnalyze(getContext(), true);
                    }
                }
            }
        }
    };


    @Override
    public void setupContent() {
        pieChartView.setBarLoadingColor(getResources().getColor(R.color.blue_500));
        // Progress text for the summed extraMemory. The float is rounded rather than truncated to
        // a byte count, and the formatted size keeps its spaces, unlike the junk card.
        FactorTextView.Formatter2 progressFormatter = new FactorTextView.Formatter2() {
            String formatString = getContext().getString(R.string.dashboard_memory_progress_formatter);

            @Override
            public String format(float value) {
                final Context context = getContext();
                String result = "";
                if (context != null) {
                    String formatted = Formatter.formatFileSize(context, Math.round(value));
                    result = String.format(formatString, formatted);
                }
                return result;
            }
        };

        // Same formatting, into the clean-subtitle string that is used once a result is shown.
        FactorTextView.Formatter2 subtitleFormatter = new FactorTextView.Formatter2() {
            String formatString = getContext().getString(R.string.dashboard_card_memory_subtitle_clean);

            @Override
            public String format(float value) {
                final Context context = getContext();
                String result = "";
                if (context != null) {
                    String formatted = Formatter.formatFileSize(context, Math.round(value));
                    result = String.format(formatString, formatted);
                }
                return result;
            }
        };


        setConfig(new CardConfigBuilder()
                .setTitleText(R.string.dashboard_card_memory_title).setTitleColor(R.color.dashboard_junk_title_color)
                .setSubtitleText(R.string.dashboard_card_memory_subtitle).setSubtitleColor(R.color.indigo_500)
                .setCircleColor(R.color.dashboard_card_circle_normal).setCircleIcon(R.drawable.dashboard_card_memory_icon)
                .setSubtitleFormatter(subtitleFormatter).setProgressFormatter(progressFormatter)
                .setActionButtonText(R.string.dashboard_card_memory_action).build());
        // Both receivers must exist before the service connects, because onServiceConnected
        // registers one of them.
        createMemoryLoader();
        createMemoryCleaner();

    }

    @Override
    protected void onCardTapped() {
        // The second MemoryActivity argument is false for a tap and true from the action button.
        MemoryActivity.start(getContext(), false, false);
        trackSimpleEvent("dashboard", "dashboard_memorycard_show");
    }

    @Override
    protected void onActionClicked() {
        MemoryActivity.start(getContext(), true, false);
        trackCardEvent("dashboard", "dashboard_memory_cleannow_tap");
    }

    /**
     * Besides the calculating look, resets extraMemory so that progress from a new analysis starts
     * at zero.
     */
    protected void showCalculating() {
        extraMemory = 0L;
        setCardStatus(-1);
        pieChartView.setState(1);
        setCardSubtitle(getResources().getString(R.string.calculating));
        clearLegend();
        clearContentProgress();
        setLegendContainerVisible(false);
    }

    /**
     * Each broadcast carries one process's extra memory, which is added to the total. For example,
     * 40 MB, 25 MB and 10 MB show 40, 65 and then 75 MB. A null bundle re-shows the current total.
     */
    protected void onProgressUpdate(Bundle data) {
        if (data != null) {
            long processExtraMemory = data.getLong("com.mitavio.booster.receivers.extras.EXTRA_MEMORY", 0L);
            extraMemory += processExtraMemory;
        }
        setContentProgress(extraMemory);
    }

    /**
     * Missing keys read as 0, and a factor of 0 is drawn as status 3. The analysis receiver is
     * unregistered once the result is drawn.
     */
    protected void onDataLoaded(Bundle data) {
        extraMemory = 0L;
        recoverableFactor = data.getInt("com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_FACTOR");
        recoverableSize = data.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_SIZE");
        showMemoryResult();
        stopMemoryLoader();
    }

    /**
     * Used for a cached result; the float factor is rounded to the nearest whole number before
     * drawing.
     */
    protected void onFactorLoaded(float memoryFactor, long extra) {
        extraMemory = 0L;
        recoverableFactor = (int) Math.round(memoryFactor);
        recoverableSize = extra;
        showMemoryResult();
        stopMemoryLoader();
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
     * A finished clean is drawn as factor 100 with nothing recoverable; the bundle is not read.
     */
    private void onCleaned(Bundle data) {
        extraMemory = 0L;
        recoverableFactor = 100;
        recoverableSize = 0;
        showMemoryResult();
        stopMemoryCleaner();
    }

    /**
     * Slices are whole-number percentages of total memory. Recoverable and free are truncated, and
     * protected is the remainder to 100. For example, total 4000 MB, free 1500 MB and recoverable
     * 700 MB give 17, 37 and 46.
     */
    private void showMemoryResult() {
        final long free = DeviceUtils.getAvailableMemoryBytes(getContext());
        final long total = DeviceUtils.getTotalMemoryBytes();
        final int recoverablePercentage = (int) (recoverableSize * 100 / total);
        final int freePercentage = (int) (free * 100 / total);
        final int protectedPercentage = 100 - freePercentage - recoverablePercentage;

        // Any factor other than 100 shows the recoverable slice. Below 30 the card gets status 3
        // and requests dashboard card 1. From 30 to 84 it gets status 2, and at 85 or more status
        // 1; both request card 4.
        if (recoverableFactor != 100) {

            if (recoverableFactor < 30) {
                setCardStatus(3);
                switchToMemoryTab();
            } else {
                switchToRecoverableTab();
                if (recoverableFactor < 85) {
                    setCardStatus(2);
                } else {
                    setCardStatus(1);
                }
            }

            clearLegend();
            addLegendItem(new TextBulletView(getContext(), R.color.red_800, getContext().getString(R.string.recoverable_memory)));
            addLegendItem(new TextBulletView(getContext(), R.color.blue_500, getContext().getString(R.string.free_memory)));
            addLegendItem(new TextBulletView(getContext(), R.color.indigo_500, getContext().getString(R.string.protected_memory)));
            setLegendContainerVisible(true);
            pieChartView.reset();
            pieChartView.addSeries(new ChartSeries(recoverablePercentage, getResources().getColor(R.color.red_800)));
            pieChartView.addSeries(new ChartSeries(freePercentage, getResources().getColor(R.color.blue_500)));
            pieChartView.addSeries(new ChartSeries(protectedPercentage, getResources().getColor(R.color.indigo_500)));
            setCardSubtitleFactor(recoverableSize);
            pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder().setColor(getResources().getColor(R.color.indigo_500))
                    .setSuffix("%").setMaxValue(recoverableFactor).setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall)));
            pieChartView.setState(0);
        } else {

            // At exactly 100 the recoverable slice and its legend item are left out and the status
            // is 1. After a clean recoverableSize is 0, so the protected slice is 100 minus free.
            setCardStatus(1);
            clearLegend();
            addLegendItem(new TextBulletView(getContext(), R.color.blue_500, getContext().getString(R.string.free_memory)));
            addLegendItem(new TextBulletView(getContext(), R.color.indigo_500, getContext().getString(R.string.protected_memory)));
            setLegendContainerVisible(true);
            pieChartView.reset();
            pieChartView.addSeries(new ChartSeries(freePercentage, getResources().getColor(R.color.blue_500)));
            pieChartView.addSeries(new ChartSeries(protectedPercentage, getResources().getColor(R.color.indigo_500)));
            setCardSubtitle(getContext().getString(R.string.dashboard_card_memory_subtitle));
            pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder().setColor(getResources().getColor(R.color.indigo_500))
                    .setSuffix("%").setMaxValue(recoverableFactor).setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall)));
            pieChartView.setState(0);
        }
    }

    private void switchToMemoryTab() {
        // getContext is cast to MainActivity, so the card has to be hosted by that activity.
        final MainActivity mainActivity = (MainActivity) getContext();
        if (mainActivity != null) {
            mainActivity.showDashboardCard(1);
        }
    }

    private void switchToRecoverableTab() {
        final MainActivity mainActivity = (MainActivity) getContext();
        if (mainActivity != null) {
            mainActivity.showDashboardCard(4);
        }
    }

    private void createMemoryLoader() {
        memoryLoader = new AnalyzeReceiver(new QueryCallbacks() {
            @Override
            public void onStart() {
                showCalculating();
            }

            @Override
            public void onProgress(Bundle data) {
                MemoryCardView.this.onProgressUpdate(data);
            }

            @Override
            public void onComplete(Bundle data) {
                onDataLoaded(data);
            }
        });
    }

    private void createMemoryCleaner() {
        // Clean progress broadcasts are ignored; only the start and completion callbacks change
        // the card.
        memoryCleaner = new CleanReceiver(new QueryCallbacks() {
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

    private void startMemoryLoader() {
        memoryLoader.register(getContext());
    }

    private void startMemoryCleaner() {
        memoryCleaner.register(getContext());
    }

    private void stopMemoryLoader() {
        memoryLoader.unregister(getContext());
    }

    private void stopMemoryCleaner() {
        memoryCleaner.unregister(getContext());
    }

}
