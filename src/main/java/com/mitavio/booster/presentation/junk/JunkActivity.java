/*
 * Screen that analyzes and cleans junk through a bound JunkService and shows progress on a pie
 * chart and an item list. Each resume binds the service, and the connection callback picks what to
 * show: running analysis, running cleaning, a clean-action launch not yet started, a cached clean
 * or analysis result, or else a fresh analysis. onJunkAnalyzed and onJunkCleaned update the UI
 * once it is blocked for results, and retry each second while the analysis is still running. A
 * clean-action launch chains analysis straight into cleaning, and the saved cleaningStarted flag
 * keeps that from repeating. Progress events from the event bus fill the list items.
 */
package com.mitavio.booster.presentation.junk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.mitavio.booster.Durations;
import com.mitavio.booster.R;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.ServiceConnector;
import com.mitavio.booster.core.junk.JunkService;
import com.mitavio.booster.core.junk.JunkServiceApi;
import com.mitavio.booster.core.junk.analyze.AnalyzeReceiver;
import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.core.junk.clean.JunkCleanReceiver;
import com.mitavio.booster.core.junk.clean.JunkCleanTask;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.JunkActivityModule;
import com.mitavio.booster.domain.junkprogress.JunkProgressEvent;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.eventbus.EventListener;
import com.mitavio.booster.presentation.analysis.AnalysisActivity;
import com.mitavio.booster.presentation.analysis.AnalysisStartDelegate;
import com.mitavio.booster.presentation.analysis.AnalysisStopDelegate;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.ads2.AdUnit;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.PercentLabel;

import java.util.Calendar;

public class JunkActivity extends AnalysisActivity {

    /**
     * createIntent sets one of these two actions; isCleanAction compares the intent's action
     * against the clean one.
     */
    private static final String ACTION_CLEAN_JUNK = "com.mitavio.booster.presentation.junk.action.ACTION_CLEAN_JUNK";
    private static final String ACTION_OPEN_JUNK = "com.mitavio.booster.presentation.junk.action.ACTION_OPEN_JUNK";
    private static final String STATE_CLEANING_STARTED = "com.mitavio.booster.presentation.junk.state.CLEANING_STARTED";

    /**
     * Injected in injectDependencies; both ad methods subscribe junkEventListener to it.
     */
    EventBus<JunkProgressEvent> eventBus;

    private JunkProcessView processView;

    /**
     * Null before the service connects and after it disconnects; onClickFab treats null as idle.
     */
    private JunkServiceApi junkState;
    /**
     * Guard so a clean-action launch starts cleaning only once, even though the service is
     * rebound on every resume. It is kept in the saved instance state across recreation.
     */
    private boolean cleaningStarted;

    /**
     * Runs after every bind from onResume, so each branch must be safe to reach again after the
     * screen returns.
     */
    private final ServiceConnector serviceConnection = new ServiceConnector() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            super.onServiceConnected(name, service);
            LocalBinder localBinder = (LocalBinder) service;
            junkState = (JunkServiceApi) localBinder.getService();

            // The checks go in this order: work in progress, then a pending auto-clean, then
            // cached results, then a fresh analysis.
            if (junkState != null) {
                if (junkState.isAnalyzing()) {
                    processView.setFirstItemState(0);
                    onReset();
                    showFirstAd();
                } else if (junkState.isCleaning()) {
                    processView.setFirstItemState(0);
                    onDataRefreshed();
                    showSecondAd();
                } else if (isCleanAction() && !cleaningStarted) {
                    showSecondAd();
                    JunkService.startClean(JunkActivity.this, true, true);
                    storage.get().setLastMemoryJunkTimestamp(Calendar.getInstance().getTimeInMillis());
                    startAnalysis();
                    cleaningStarted = true;
                } else {
                    // A cached clean result takes priority over a cached analysis, so a finished
                    // clean shows the recovered size.
                    JunkCleanTask.CleanResult cleanResult = junkState.getCachedCleanResult();
                    if (cleanResult != null) {
                        processView.animateItems();
                        onJunkCleaned(cleanResult.getRecoveredSize());
                    } else {
                        AnalyzeTask.Result analyzeResult = junkState.getCachedAnalyzeResult();
                        if (analyzeResult != null) {
                            processView.animateItems();
                            onJunkAnalyzed(
                                (float) analyzeResult.getPerformanceFactor(),
                                analyzeResult.getJunkSize()
                            );
                        } else {
                            // Nothing is running and nothing is cached, so a new analysis is
                            // started here.
                            showFirstAd();
                            JunkService.startAnalyze(JunkActivity.this, true,true);
                        }
                    }
                }
            }
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            super.onServiceDisconnected(name);
            // Clearing the reference lets onClickFab act again.
            junkState = null;
        }
    };

    public static Intent createIntent(Context context, boolean startCleanJunk, boolean backToMain){
        Intent serviceIntent = new Intent(context, JunkActivity.class);
        serviceIntent.setAction(startCleanJunk ? ACTION_CLEAN_JUNK : ACTION_OPEN_JUNK);
        // Read back by prepareExit.
        serviceIntent.putExtra("backToMain", backToMain);
        return serviceIntent;
    }

    public static void start(Context context, boolean startCleanJunk, boolean backToMain){
        context.startActivity(createIntent(context, startCleanJunk, backToMain));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh launch has no saved state, so it starts with the guard off.
        cleaningStarted = savedInstanceState != null
            && savedInstanceState.getBoolean(STATE_CLEANING_STARTED, false);
        injectDependencies();
        setupJunkView();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CLEANING_STARTED, cleaningStarted);
    }

    @Override protected void onResume() {
        super.onResume();
        // Binding here and unbinding in onPause makes the connection callback check the state
        // again on every return to the screen.
        serviceConnection.bind(this, JunkService.createIntent(this), Context.BIND_AUTO_CREATE);
    }

    @Override protected void onPause() {
        super.onPause();
        serviceConnection.unbind(this);
        hideFirstAd();
        hideSecondAd();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        serviceConnection.unbind(this);
    }

    @Override protected void onClickFab() {
        // Taps are ignored while the service reports analysis or cleaning; with no bound service
        // they go through.
        if (junkState == null || (!junkState.isAnalyzing() && !junkState.isCleaning())) {
            super.onClickFab();
            String event = null;

            pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
            pieChartView.reset();

            // Mode 0 starts an analysis and mode 1 starts cleaning; any other mode leaves event
            // null and tracks nothing.
            switch (getFabMode()) {
                case 0:
                    event = "dashboard_filescard_check_tap";
                    showFirstAd();
                    JunkService.startAnalyze(this, true, true);
                    break;
                case 1:
                    // Cleaning records an extra event before the dashboard one.
                    trackEvent("appsflyer", "cache_cleaned");
                    showSecondAd();
                    JunkService.startClean(this, true, true);
                    storage.get().setLastMemoryJunkTimestamp(Calendar.getInstance().getTimeInMillis());
                    event = "dashboard_filescard_clean_tap";
                    break;
            }

            if (event != null) {
                trackEvent("dashboard", event);
            }
        }
    }

    @Override public void prepareExit() {
        // The main screen is opened only when the intent asked for it; the back event is tracked
        // either way.
        if (getIntent().getBooleanExtra("backToMain", false)) {
            startActivity(MainActivity.createIntent(this));
        }
        trackEvent("dashboard", "dashboard_filescard_back");
    }

    @Override protected void onAnalysisFinished() {
        trackEvent("ad", "dashboard_filescard_interstitialad_show");
    }

    @Override protected void onResultShown() {
        trackEvent("ad", "dashboard_filescard_interstitialad_close");
    }

    /**
     * percent is how clean storage is, and the chart shows the rest as one orange series. For
     * example, 72 gives a series of 28 and FAB style 1, while 100 gives chart state 2 and FAB
     * style 0.
     */
    private void showCleanPercent(int percent, long recoverableSize) {
        setFabStyle(percent != 100 ? 1 : 0);
        setStatusTitle(getResources().getString(R.string.done));
        setStatusSubtitle(getResources().getString(R.string.percentage_clean, percent));
        if (percent < 100) {
            pieChartView.reset();
            pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.white));
            pieChartView.addSeries(
                new ChartSeries(100 - percent, getResources().getColor(R.color.orange_800))
            );
            pieChartView.setState(0);
            // The byte count is split into a scaled number and a unit label for the chart text.
            setChartText(scaleBytes(recoverableSize), getSizeUnit(recoverableSize),
                getString(R.string.recoverable));
        } else {
            pieChartView.setState(2);
        }
    }

    private void setChartText(int value, String unit, String subtitle) {
        pieChartView.setTextBuilder(
            new PercentLabel.PercentLabelBuilder()
                .setColor(getResources().getColor(android.R.color.white))
                .setSubText(subtitle)
                .setSuffix(unit)
                .setMaxValue(value)
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.text_huge))
                .setSubTextSize(getResources().getDimensionPixelSize(R.dimen.text_regular))
                .setSubTextOffset(getResources().getDimensionPixelSize(R.dimen.margin_regular))
        );
    }

    @Override protected void onReset() {
        processView.showItems();
        processView.setTitle(R.string.analyzing);
        pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
        pieChartView.setState(1);
        setStatusTitle(getString(R.string.calculating));
        setStatusSubtitle("");
    }

    @Override protected void onPrepareData(final Bundle extras) {
        handler.removeCallbacks(openRunnable);
        // The message and the running junk total come from the receiver's extras.
        setStatusSubtitle(extras.getString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE"));
        long junkSize = extras.getLong("com.mitavio.booster.receivers.extras.TOTAL_JUNK_SIZE");
        setChartText(scaleBytes(junkSize), getSizeUnit(junkSize), getString(R.string.recoverable));
    }

    @Override protected void onSetupViews(Bundle extras) {
        // Missing extras default to a factor of 0 and a size of 0, which shows as 0% clean.
        onJunkAnalyzed(
            extras.getFloat("com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_FACTOR", 0f),
            extras.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_SIZE", 0)
        );
    }

    /**
     * Unlike the other analysis starts, this one passes false as the last flag.
     */
    private Runnable openRunnable = new Runnable() {
        @Override public void run() {
            JunkService.startAnalyze(JunkActivity.this, true, false);
        }
    };

    protected void onJunkAnalyzed(final float junkPercent, final long junkSize) {
        // Results apply only once the UI is blocked. While analysis is still running the call is
        // posted again every 1000 ms, and otherwise the result is dropped.
        if (isUiBlocked()) {
            processView.setTitle(R.string.analyzed);
            // The factor is rounded to the nearest whole percent, so 72.6 shows as 73.
            showCleanPercent(Math.round(junkPercent), junkSize);

            hideFirstAd();
            // A clean-action launch goes straight from analysis to cleaning and sets the guard, so
            // the connection callback won't start it again.
            if (isCleanAction()) {
                showSecondAd();
                JunkService.startClean(this, true, true);
                storage.get().setLastMemoryJunkTimestamp(Calendar.getInstance().getTimeInMillis());
                cleaningStarted = true;
                startAnalysis();
            } else {
                showResultWithDelay(Durations.twoSecondsFirst);
            }
        } else if (isAnalysisRunning()) {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    onJunkAnalyzed(junkPercent, junkSize);
                }
            }, 1000);
        }
    }

    @Override protected void onDataRefreshed() {
        processView.showItems();
        processView.setTitle(R.string.cleaning);
        handler.removeCallbacks(openRunnable);
        setStatusTitle(getString(R.string.cleaning));
        pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
        pieChartView.setState(1);
        // RESULT_OK is set when cleaning begins, before it finishes.
        setResult(RESULT_OK);
    }

    @Override protected void onSetupListeners(Bundle extras) {
        setStatusSubtitle(extras.getString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE"));
    }

    @Override protected void onRestoreState(Bundle savedState) {
        // A missing value reads as 0 bytes recovered.
        onJunkCleaned(savedState.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA"));
    }

    @Override protected AdUnit createLoadingComponent() {
        return AdUnit.INTERSTITIAL_PERFORMANCE;
    }

    protected void onJunkCleaned(final long completeData) {
        // Same rule as onJunkAnalyzed: apply if the UI is blocked, retry every second while
        // analysis runs, and drop the result otherwise.
        if (isUiBlocked()) {
            processView.setTitle(R.string.cleaned);
            setFabStyle(0);
            int scale = scaleBytes(completeData);
            String sizeUnit = getSizeUnit(completeData);
            setStatusTitle(getString(R.string.done));
            setStatusSubtitle(getString(R.string.data_recovered, scale, sizeUnit));
            pieChartView.setState(2);
            showResultWithDelay(Durations.twoSecondsSecond);
            hideSecondAd();
        } else if (isAnalysisRunning()) {
            handler.postDelayed(new Runnable() {
                @Override public void run() {
                    onJunkCleaned(completeData);
                }
            }, 1000);
        }
    }

    @Override public void setupContent() {
        // Each ad delegate is paired with a receiver: analysis with the first, cleaning with the
        // second.
        firstAds = new AnalysisStartDelegate(this);
        firstAds.setDelegate(new AnalyzeReceiver(firstAds));

        secondAds = new AnalysisStopDelegate(this);
        secondAds.setDelegate(new JunkCleanReceiver(secondAds));
    }

    private void setupJunkView() {
        setToolbarTitle(getString(R.string.dashboard_card_junk_name));
        setIconDrawable(R.drawable.junk_icon);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.junk_content_view, contentLayout, true);
        processView = ButterKnife.findById(contentView, R.id.junk_process_view);
    }

    private void injectDependencies() {
        getAppComponent()
                .createHelpSubcomponent(new JunkActivityModule(this))
                .inject(this);
    }


    private AppComponent getAppComponent() {
        MainApplication app = (MainApplication) getApplication();
        return app.getAppComponent();
    }

    private boolean isCleanAction() {
        // Any action other than the clean action, including none, is treated as a plain open.
        return ACTION_CLEAN_JUNK.equals(getIntent().getAction());
    }

    /**
     * Moves the item list forward as progress events arrive, and unsubscribes itself once the last
     * item reports finished.
     */
    private final EventListener<JunkProgressEvent> junkEventListener = new EventListener<JunkProgressEvent>() {
        @Override public void onEvent(JunkProgressEvent event) {
            int junkIndex = toJunkIndex(event.getType());
            // Items are filled up to the event's index; for example, type 2 fills up to index 3.
            processView.fillBulletsUpTo(junkIndex);
            if (event.isFinished()) {
                // State 1 marks the item finished and 0 marks it in progress.
                processView.setItemState(junkIndex, 1);
            } else {
                processView.setItemState(junkIndex, 0);
            }
            if (processView.isLastItem(junkIndex) && event.isFinished()) {
                eventBus.unsubscribe(this);
            }
        }

        // Maps an event type to the position of its item in the process view
        private int toJunkIndex(int type) {
            // Types outside 1 to 4 give -1. The list order does not follow type order: 1→0, 4→1,
            // 3→2, 2→3.
            int index = -1;
            switch (type) {
                case 1:
                    index = 0;
                    break;
                case 2:
                    index = 3;
                    break;
                case 3:
                    index = 2;
                    break;
                case 4:
                    index = 1;
                    break;
            }
            return index;
        }
    };

    @Override protected void showFirstAd() {
        super.showFirstAd();
        // The listener is subscribed whenever either phase starts, so both analysis and cleaning
        // progress update the items.
        eventBus.subscribe(junkEventListener, false);
    }

    @Override protected void showSecondAd() {
        super.showSecondAd();
        eventBus.subscribe(junkEventListener, false);
    }
}
