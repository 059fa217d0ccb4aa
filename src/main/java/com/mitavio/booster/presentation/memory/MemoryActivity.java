/*
 * Drives the memory screen by binding to MemoryService on every resume and matching the process
 * rows, pie chart, status texts and floating button to what the service reports: a running
 * analysis, a running clean, a stored result, or nothing yet. Progress events from the injected
 * memoryEvents bus move the two process rows while a run is shown, and the overridden analysis
 * hooks take result values from extras and pass them to showAnalysisResult or showCleanResult.
 * Those two methods draw only while isUiBlocked holds and otherwise retry after a delay while an
 * analysis is running. onCreate must inject before inflating and loading the ad, because later
 * steps use the injected fields and the bound views.
 */
package com.mitavio.booster.presentation.memory;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitavio.booster.Durations;
import com.mitavio.booster.R;
import com.mitavio.booster.core.base.LocalBinder;
import com.mitavio.booster.core.base.ServiceConnector;
import com.mitavio.booster.core.memory.MemoryService;
import com.mitavio.booster.core.memory.MemoryServiceContract;
import com.mitavio.booster.core.memory.analyze.AnalyzeReceiver;
import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.clean.CleanReceiver;
import com.mitavio.booster.core.memory.clean.MemoryCleanTask;
import com.mitavio.booster.core.memory.internal.event.ProgressEvent;
import com.mitavio.booster.di.component.AppComponent;
import com.mitavio.booster.di.module.MemoryActivityModule;
import com.mitavio.booster.eventbus.EventBus;
import com.mitavio.booster.eventbus.EventListener;
import com.mitavio.booster.ads2.AdUnit;
import com.mitavio.booster.presentation.analysis.AnalysisActivity;
import com.mitavio.booster.presentation.analysis.AnalysisStartDelegate;
import com.mitavio.booster.presentation.analysis.AnalysisStopDelegate;
import com.mitavio.booster.presentation.application.MainApplication;
import com.mitavio.booster.presentation.main.MainActivity;
import com.lordavio.ads.Ad;
import com.lordavio.ads.AdBannerEvent;
import com.lordavio.ads.AdEventListener;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.PercentLabel;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MemoryActivity extends AnalysisActivity {

    //region Constants ----------------------------------------------------------------------------

    private static final long ANIMATION_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Bundle key under which onSaveInstanceState stores cleanStarted and onCreate reads it back.
     */
    private static final String STATE_CLEAN_STARTED = "com.mitavio.booster.presentation.memory.state.CLEAN_STARTED";

    //endregion

    //region Attributes ---------------------------------------------------------------------------

    private MemoryServiceContract memoryStatus;

    /**
     * Package-visible so MemoryActivityMembersInjector can assign it; it stays null until the
     * injection in onCreate runs.
     */
    EventBus<ProgressEvent> memoryEvents;

    //endregion

    //Attributes -----------------------------------------------------------------------------

    // Kept across recreation in the saved instance state, so a clean requested by the intent
    // starts at most once even though every resume rebinds.
    private boolean cleanStarted;

    /**
     * Runs on each bind made in onResume. Its branches are checked in order: running analysis,
     * running clean, clean requested by the intent, stored clean result, stored analysis result,
     * and finally a new analysis.
     */
    private final ServiceConnector serviceConnection = new ServiceConnector() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            super.onServiceConnected(className, service);

            // The cast expects the service to hand back a LocalBinder; any other binder type
            // throws ClassCastException here.
            LocalBinder binder = (LocalBinder) service;
            memoryStatus = (MemoryServiceContract) binder.getService();

            if (memoryStatus != null) {
                if (memoryStatus.isAnalyzing()) {
                    // Puts the first row in the running state and resets the screen, then
                    // showFirstAd subscribes to progress so the rows follow the analysis that is
                    // already running.
                    processView.setFirstItemState(0);
                    onReset();
                    showFirstAd();
                } else if (memoryStatus.isCleaning()) {
                    // Rejoins a clean in progress: onDataRefreshed switches the texts to cleaning,
                    // and showSecondAd subscribes to progress.
                    processView.setFirstItemState(0);
                    onDataRefreshed();
                    showSecondAd();
                } else if ("com.mitavio.booster.presentation.memory.action.ACTION_CLEAN_MEMORY"
                        .equals(getIntent().getAction()) && !cleanStarted) {
                    showSecondAd();
                    // The last-clean timestamp is written at the moment the clean is requested,
                    // the same as in the floating button's clean path.
                    MemoryService.startClean(MemoryActivity.this, true, true);
                    storage.get().setLastMemoryCleanTimestamp(Calendar.getInstance().getTimeInMillis());
                    startAnalysis();
                    cleanStarted = true;
                } else {
                    // Show a result the service already has, otherwise start a new analysis
                    MemoryCleanTask.CleanResult cleanResult = memoryStatus.createCleaner();
                    if (cleanResult != null) {
                        // A stored result is shown at once, so both rows are animated as checked
                        // instead of following progress events.
                        processView.animateItems();
                        showCleanResult(cleanResult.getRecoveredMemory());
                    } else {
                        MemoryAnalyzeTask.AnalyzeResult analyzeResult = memoryStatus.createAnalyzer();
                        if (analyzeResult != null) {
                            processView.animateItems();
                            showAnalysisResult(analyzeResult.getPerformanceFactor(),
                                    analyzeResult.getRecoverableMemory());
                        } else {
                            showFirstAd();
                            MemoryService.startAnalyze(MemoryActivity.this, true);
                        }
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            super.onServiceDisconnected(className);
            memoryStatus = null;
        }
    };
    /**
     * Any queued run of this task is removed in onPrepareData and onDataRefreshed, so it cannot
     * start an analysis once data has arrived.
     */
    private Runnable startAnalysisTask = new Runnable() {
        @Override
        public void run() {
            MemoryService.startAnalyze(MemoryActivity.this, true);
        }
    };

    private LinearLayout adRoot;

    private FrameLayout adContainer;

    private MemoryProcessView processView;

    /**
     * Last analysis result, set by onSetupViews and showAnalysisResult; showCleanResult sets
     * recoverableSize back to 0.
     */
    private int recoverableFactor;

    private long recoverableSize;


    private final EventListener<ProgressEvent> analysisListener = new EventListener<ProgressEvent>() {
        @Override
        public void onEvent(ProgressEvent data) {
            // Example: a finished event for step 1 gives row 1, so showCheckedItems(1) checks the
            // apps row, the memory row gets state 1, and the listener unsubscribes. Step 2 gives
            // -1, which checks no row and which setItemState ignores.
            int i = toProcessIndex(data.getStep());
            processView.showCheckedItems(i);
            // State 1 marks the row as finished, 0 as running.
            if (data.isFinished()) {
                processView.setItemState(i, 1);
            } else {
                processView.setItemState(i, 0);
            }
            // Stops listening once the memory row finishes. Later events reach the rows only
            // after showFirstAd or showSecondAd subscribes again.
            if (processView.isMemoryItem(i) && data.isFinished()) {
                memoryEvents.unsubscribe(this);
            }
        }
    };

    // Maps a progress step to the row of the process view, -1 if none
    private int toProcessIndex(int step) {
        switch (step) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return -1;
    }

    /**
     * The action decides between cleaning and only opening the screen, and the backToMain extra is
     * read later by prepareExit.
     */
    public static Intent createIntent(Context context, boolean clean, boolean backToMain) {
        Intent intent = new Intent(context, MemoryActivity.class);
        intent.setAction(clean ? "com.mitavio.booster.presentation.memory.action.ACTION_CLEAN_MEMORY"
                : "com.mitavio.booster.presentation.memory.action.ACTION_OPEN_MEMORY");
        intent.putExtra("backToMain", backToMain);
        return intent;
    }

    public static void start(Context context, boolean clean, boolean backToMain) {
        context.startActivity(createIntent(context, clean, backToMain));
    }

    //endregion

    //AnalysisActivity -----------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cleanStarted = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_CLEAN_STARTED, false);

        // Injects dependencies through the memory subcomponent. It must run first because
        // hideLoading uses the injected tracker and later steps use memoryEvents and storage.
        hideFab();
        // Sets the toolbar title and icon, then inflates the memory content and finds adRoot,
        // adContainer and processView.
        initLoadingController();

        // Loads the native ad. It needs the tracker from injection and the ad views found by the
        // previous call.
        hideLoading();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_CLEAN_STARTED, cleanStarted);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding on every resume makes onServiceConnected read the service state again after each
        // return to the screen.
        serviceConnection.bind(this, MemoryService.createIntent(this), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the bind in onResume. The ads are hidden here as well, so they are shown
        // again only when a connection branch or a button tap calls them.
        serviceConnection.unbind(this);
        hideFirstAd();
        hideSecondAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        serviceConnection.unbind(this);
    }

    @Override
    public void setupContent() {
        // The first delegate wraps an AnalyzeReceiver and is used for analysis runs; the second
        // wraps a CleanReceiver and is used for clean runs.
        firstAds = new AnalysisStartDelegate(this);
        firstAds.setDelegate(new AnalyzeReceiver(firstAds));
        secondAds = new AnalysisStopDelegate(this);
        secondAds.setDelegate(new CleanReceiver(secondAds));
    }

    @Override
    protected void onClickFab() {
        // Taps are ignored while the service reports a run in progress. Before the first
        // connection memoryStatus is null, so the tap goes through.
        if (memoryStatus == null || !memoryStatus.isAnalyzing() && !memoryStatus.isCleaning()) {
            super.onClickFab();

            String event = null;

            pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
            pieChartView.reset();
            pieChartView.setState(1);

            // Mode 0 starts an analysis and mode 1 starts a clean. Any other mode leaves event
            // null, so no dashboard event is tracked.
            switch (getFabMode()) {
                case 0:
                    event = "dashboard_memorycard_check_tap";
                    showFirstAd();
                    MemoryService.startAnalyze(MemoryActivity.this, true);
                    break;

                case 1:
                    trackEvent("appsflyer", "memory_cleaned");
                    showSecondAd();
                    MemoryService.startClean(MemoryActivity.this, true, true);
                    storage.get().setLastMemoryCleanTimestamp(Calendar.getInstance().getTimeInMillis());
                    event = "dashboard_memorycard_clean_tap";
                    break;
            }

            if (event != null) {
                trackEvent("dashboard", event);
            }
        }
    }

    @Override
    public void prepareExit() {
        // Opens the main screen on exit only when the intent was created with backToMain set to
        // true.
        if (getIntent().getBooleanExtra("backToMain", false)) {
            startActivity(MainActivity.createIntent(this));
        }
        trackEvent("dashboard", "dashboard_memorycard_back");
    }

    @Override
    protected void onAnalysisFinished() {
        trackEvent("ad", "dashboard_memorycard_interstitialad_show");
    }

    @Override
    protected void onResultShown() {
        trackEvent("ad", "dashboard_memorycard_interstitialad_close");
    }

    private void setCenterText(int progress, String sizeUnit, String subtext) {
        // The label counts up to progress as its maximum, with sizeUnit as the suffix and subtext
        // underneath.
        pieChartView.setTextBuilder(new PercentLabel.PercentLabelBuilder()
                .setColor(getResources().getColor(android.R.color.white))
                .setSubText(subtext)
                .setSuffix(sizeUnit)
                .setMaxValue(progress)
                .setTextSize(getResources().getDimensionPixelSize(R.dimen.text_huge))
                .setSubTextSize(getResources().getDimensionPixelSize(R.dimen.text_regular))
                .setSubTextOffset(getResources().getDimensionPixelSize(R.dimen.margin_regular)));
    }

    @Override
    protected void onReset() {
        processView.resetItems();
        processView.setTitle(R.string.analyzing);

        pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
        pieChartView.setState(1);

        setStatusTitle(getString(R.string.calculating));
    }

    @Override
    protected void onPrepareData(Bundle extras) {
        pieChartView.setState(1);

        // Once prepared data arrives, a queued automatic analysis start is no longer needed.
        handler.removeCallbacks(startAnalysisTask);
        setStatusTitle(getString(R.string.calculating));
        setStatusSubtitle(extras.getString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE"));
    }

    @Override
    protected void onSetupViews(Bundle extras) {
        // getInt and getLong return 0 when these extras are missing, so absent keys show a factor
        // and a size of 0.
        recoverableFactor = extras.getInt("com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_FACTOR");
        recoverableSize = extras.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_SIZE");

        showAnalysisResult(recoverableFactor, recoverableSize);
    }

    protected void showAnalysisResult(final int performanceFactor, final long recoverableSize) {
        // When the UI is not blocked and no analysis is running, the result is dropped.
        // hideFirstAd still runs in every case.
        if (isUiBlocked()) {
            this.recoverableFactor = performanceFactor;
            this.recoverableSize = recoverableSize;
            setCenterText(scaleBytes(recoverableSize),
                    getSizeUnit(recoverableSize),
                    getString(R.string.recoverable).toLowerCase());

            // A factor of 100 means nothing is recoverable. Example: 100 sets button style 0, a
            // subtitle of 100 percent clean and chart state 2; 70 sets style 1 and draws a chart
            // series of 100 - 70 = 30.
            boolean isRecoverable = performanceFactor != 100;

            setFabStyle(isRecoverable ? 1 : 0);

            setStatusTitle(getString(R.string.done));
            processView.setTitle(R.string.analyzed);

            if (isRecoverable) {
                showCleanPercentage(performanceFactor);

                setStatusTitle(getString(R.string.done));
                setStatusSubtitle(getString(R.string.memory_recoverable,
                        scaleBytes(recoverableSize),
                        getSizeUnit(recoverableSize)));
            } else {
                setStatusSubtitle(getString(R.string.percentage_clean, 100));
                pieChartView.setState(2);
            }

            showResultWithDelay(Durations.twoSecondsThird);
        } else if(isAnalysisRunning()) {
            // Try again later while the analysis is still running
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAnalysisResult(performanceFactor, recoverableSize);
                }
            }, ANIMATION_DELAY_MILLIS);
        }

        hideFirstAd();
    }

    @Override
    protected void onDataRefreshed() {
        processView.resetItems();
        processView.setTitle(R.string.cleaning);

        handler.removeCallbacks(startAnalysisTask);
        setStatusTitle(getString(R.string.cleaning));

        pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.transparent));
        pieChartView.setState(1);
        // Sets RESULT_OK as soon as the screen enters the cleaning state, before any result is
        // shown.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onSetupListeners(Bundle extras) {
        setStatusSubtitle(extras.getString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE"));
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        // Shows the recovered byte count saved under this key; getLong gives 0 when it is absent.
        showCleanResult(savedInstanceState.getLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA"));
    }

    @Override
    protected AdUnit createLoadingComponent() {
        return AdUnit.INTERSTITIAL_MEMORY;
    }

    protected void showCleanResult(final long recoveredMemory) {
        if (isUiBlocked()) {
            // Passing 1 to showCheckedItems checks only the apps row, and the memory row keeps
            // whatever state it had.
            processView.showCheckedItems(1);
            processView.setTitle(R.string.cleaned);

            setFabStyle(0);
            setStatusTitle(getString(R.string.done));
            setStatusSubtitle(getString(R.string.data_recovered,
                    scaleBytes(recoveredMemory),
                    getSizeUnit(recoveredMemory)));

            pieChartView.setState(2);
            // Clears the remembered recoverable size now that the memory has been cleaned.
            recoverableSize = 0;
            showResultWithDelay(Durations.twoSecondsFourth);
        } else if (isAnalysisRunning()) {
            // Try again later while the cleaning is still running
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCleanResult(recoveredMemory);
                }
            }, 1000L);
        }

        hideSecondAd();
    }

    private void initLoadingController() {
        setToolbarTitle(getString(R.string.dashboard_card_memory_title));
        setIconDrawable(R.drawable.dashboard_card_memory_icon);

        showLoading();
    }

    private void hideFab() {
        getAppComponent()
                .createMemorySubcomponent(new MemoryActivityModule(this))
                .inject(this);
    }

    private AppComponent getAppComponent() {
        return ((MainApplication) getApplication()).getAppComponent();
    }

    private void showLoading() {
        // Inflates into contentLayout and looks up the views in the returned root.
        View root = View.inflate(this, R.layout.memory_content_view, contentLayout);

        adRoot = ButterKnife.findById(root, R.id.llAdRoot);
        adContainer = ButterKnife.findById(root, R.id.flAdContainer);
        processView = ButterKnife.findById(root, R.id.junk_process_view);
    }

    private void hideLoading() {
        tracker.loadAd(AdUnit.NATIVE_MEMORY)
                .withListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        // The ad section becomes visible only once an ad has loaded, and the ad is
                        // then shown inside adContainer.
                        adRoot.setVisibility(View.VISIBLE);
                        ((AdBannerEvent)ad).show(adContainer);
                    }
                })
                .build()
                .load();
    }

    private void showCleanPercentage(int percentage) {
        pieChartView.setBarBackgroundColor(getResources().getColor(android.R.color.white));
        pieChartView.reset();
        // The orange series covers 100 minus the factor. Example: 70 gives a series of 30 on a
        // white bar background.
        pieChartView.addSeries(new ChartSeries(100 - percentage,
                getResources().getColor(R.color.orange_800)));
        pieChartView.setState(0);
    }

 	@Override
    protected void showFirstAd() {
        // Subscribes after the base ad call, so progress events reach the rows only from this
        // point on.
        super.showFirstAd();
        // Subscribes on each ad show. The listener removes itself when the memory row finishes.
        memoryEvents.subscribe(analysisListener, false);
    }

    @Override
    protected void showSecondAd() {
        super.showSecondAd();
        // Uses the same listener for the clean run, so the memory row finishing also ends this
        // subscription.
        memoryEvents.subscribe(analysisListener, false);
    }
}
