/*
 * Dashboard card that shows how much storage WhatsApp files take, as a pie chart set against total
 * and free device storage. On attach it binds to WhatsAppService, and when the service connects
 * the card does one of three things: it follows a running analysis through a broadcast receiver,
 * it reads the last analysis result through an Rx subscription, or, without storage permission, it
 * only changes its status. The size reaches the chart by one of two paths: receiver progress
 * bundles summed into totalSize and drawn on completion, or a finished result whose item sizes are
 * summed directly. Losing focus cancels the subscription, unbinds the service and unregisters the
 * receiver.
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
import com.mitavio.booster.core.whatsApp.WhatsAppAnalyzer;
import com.mitavio.booster.core.whatsApp.WhatsAppService;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeReceiver;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;
import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.views.TextBulletView;
import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;
import com.mitavio.booster.ui.FactorTextView;
import com.crashlytics.android.Crashlytics;
import com.lordavio.piechart.ChartSeries;
import com.lordavio.piechart.FixedLabel;
import com.lordavio.util.app.DeviceUtils;

import java.util.List;

public class WhatsAppCard extends DashboardBaseCardView {

    /**
     * Set only when the service connects, so it stays false until then; meanwhile taps open the
     * permission screen and renderChart draws nothing.
     */
    private boolean hasPermission;
    /**
     * Byte total shared by both paths: beginAnalysis and sumItemSizes reset it, accumulateSize
     * grows it, and refreshCard reads it.
     */
    private long totalSize = 0L;
    /**
     * Null until setupContent calls initAnalyzer; startAnalyzer and stopAnalyzer both dereference
     * it.
     */
    private WhatsAppAnalyzeReceiver analyzer;
    /**
     * Kept so onCardUnfocused can cancel a pending result delivery; null when none is active.
     */
    private rx.Subscription resultSubscription;
    private ServiceConnector serviceConnection = new ServiceConnector() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            super.onServiceConnected(componentName, service);

            // The binder must be a LocalBinder whose service is a WhatsAppAnalyzer; any other
            // binder type throws ClassCastException here.
            WhatsAppAnalyzer whatsAppAnalyzer = (WhatsAppAnalyzer) ((LocalBinder) service).getService();

            // Permission is read again on each connection, so a grant made in the permission
            // screen counts the next time the card binds.
            hasPermission = RequestPermissionsActivity.hasPermissions(getContext());

            if (whatsAppAnalyzer != null) {
                // A running analysis is followed live: the UI is reset and the receiver is
                // registered to collect the progress and completion broadcasts.
                if (whatsAppAnalyzer.isAnalyzing()) {
                    beginAnalysis();
                    startAnalyzer();
                } else if (hasPermission) {
                    // The result is computed off the main thread and delivered on it, because
                    // onAnalysisResult updates views.
                    resultSubscription = whatsAppAnalyzer.getAnalysisResult()
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeOn(rx.schedulers.Schedulers.computation())
                            .subscribe(new rx.functions.Action1<WhatsAppAnalyzeUseCase.AnalyzeResult>() {
                                @Override
                                public void call(WhatsAppAnalyzeUseCase.AnalyzeResult result) {
                                    // A null or empty result counts as no data, and the receiver
                                    // is registered before the analysis is started so it is
                                    // already listening when broadcasts begin.
                                    if (result == null || result.getItems().size() <= 0) {
                                        startAnalyzer();
                                        // Nothing was found for the last analysis, so a new one is launched now.
                                        WhatsAppService.startAnalysis(getContext(), true, true);
                                    } else {
                                        onAnalysisResult(result);
                                    }
                                }
                            });
                } else {
                    // Without permission no chart is drawn; only the card status changes.
                    setCardStatus(0);
                }
            }
        }
    };

    public WhatsAppCard(Context context) {
        super(context);
    }

    @Override
    protected void setupCard() {
        // Calls unbind on the shared connector; binding happens in onCardAttached.
        serviceConnection.unbind(getContext());
    }

    @Override
    protected void onCardAttached() {
        final Context context = getContext();
        // BIND_AUTO_CREATE creates the service if it is not running; the connector's
        // onServiceConnected runs once the bind succeeds.
        serviceConnection.bind(context, WhatsAppService.createIntent(context), Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onCardUnfocused() {
        // The subscription is cancelled first so that a late result cannot redraw a card that has
        // lost focus; clearing the field leaves room for the next connection to store a new one.
        if (resultSubscription != null) {
            resultSubscription.unsubscribe();
            resultSubscription = null;
        }
        serviceConnection.unbind(getContext());
        // Unregistering the receiver means an analysis still in progress no longer updates this
        // card.
        stopAnalyzer();
    }

    @Override
    public void setupContent() {
        // Turns the byte count shown as progress into text: the size from Formatter.formatFileSize
        // has its spaces removed (12 MB becomes 12MB) and is placed into the progress format
        // string; with no context it returns an empty string.
        FactorTextView.Formatter2 progressFormatter = new FactorTextView.Formatter2() {

            String progressFormat = getContext().getString(R.string.dashboard_card_whatsapp_progress_formatter);

            @Override
            public String format(float number) {
                String formattedSize = "";

                Context context = getContext();

                if (context != null) {
                    String size = Formatter.formatFileSize(context, (long) number);
                    formattedSize = String.format(progressFormat, size.replace(" ", ""));
                }

                return formattedSize;
            }
        };

        CardConfig config = new CardConfigBuilder()
                .setTitleText(R.string.dashboard_card_whatsapp_title)
                .setTitleColor(R.color.dashboard_junk_title_color)
                .setSubtitleColor(R.color.indigo_500)
                .setCircleColor(R.color.dashboard_card_circle_normal)
                .setCircleIcon(R.drawable.whatsapp_icon)
                .setProgressFormatter(progressFormatter)
                .setActionButtonText(R.string.dashboard_card_whatsapp_button)
                .build();

        setConfig(config);

        // Creates the broadcast receiver used by startAnalyzer and stopAnalyzer; it is not
        // registered yet.
        initAnalyzer();
    }

    @Override
    public void onCardTapped() {
        openWhatsApp();
    }

    @Override public void onActionClicked() {
        openWhatsApp();
    }

    /**
     * Shared by tap and action button: with permission it opens the WhatsApp screen, otherwise the
     * permission request, and each branch sends its event to two analytics targets.
     */
    private void openWhatsApp() {
        if (hasPermission) {
            WhatsAppActivity.start(getContext(), true);

            trackCardEvent("whatsapp", "dashboard_whatsapp_action_clean_tap");
            trackCardEvent("firebase", "dashboard_whatsapp_action_clean_tap");
        } else {
            RequestPermissionsActivity.start(getContext(), false);

            trackSimpleEvent("whatsapp", "dashboard_whatsapp_action_permission_tap");
            trackSimpleEvent("firebase", "dashboard_whatsapp_action_permission_tap");
        }
    }

    private void resetSize() {
        totalSize = 0L;
    }

    /**
     * Zeroes totalSize so that progress bundles from the new run start from nothing, then puts
     * chart, subtitle and legend into the calculating state.
     */
    protected void beginAnalysis() {
        resetSize();
        setCardStatus(-1);
        pieChartView.setState(1);
        setCardSubtitle(getResources().getString(R.string.calculating));
        clearLegend();
        clearContentProgress();
        setLegendContainerVisible(false);
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so a bundle without the size extra adds nothing;
     * a null bundle is skipped.
     */
    protected void accumulateSize(Bundle data) {
        if (data != null) {
            totalSize += data.getLong("com.mitavio.booster.core.whatsApp.analyze.extras.SIZE");
        }
    }

    /**
     * Draws the chart from totalSize as summed from progress bundles, with the current total and
     * free storage.
     */
    private void refreshCard() {
        long totalStorageSize = DeviceUtils.getTotalStorageBytes();
        long freeStorageSize = DeviceUtils.getAvailableStorageBytes();
        renderChart(totalSize, totalStorageSize, freeStorageSize);

    }

    /**
     * The result replaces any progress total, and the receiver is then unregistered because no
     * more broadcasts are needed.
     */
    protected void onAnalysisResult(WhatsAppAnalyzeUseCase.AnalyzeResult result) {
        sumItemSizes(result);
        stopAnalyzer();
    }

    /**
     * Recomputes totalSize from zero, so sizes accumulated earlier are not added to the result.
     */
    private void sumItemSizes(WhatsAppAnalyzeUseCase.AnalyzeResult result) {
        resetSize();
        // The items list is cast through a raw List so each element is read as an AnalysisItem.
        for (AnalysisItem item : (List<AnalysisItem>) (List) result.getItems()) {
            totalSize += item.getSize();
        }
        long totalStorageSize = DeviceUtils.getTotalStorageBytes();
        long freeStorageSize = DeviceUtils.getAvailableStorageBytes();

        renderChart(totalSize, totalStorageSize, freeStorageSize);
    }

    private void renderChart(long whatsAppFilesSize, long totalStorageSize, long freeStorageSize) {
        // Without permission the method does nothing and the card keeps its previous state.
        if (hasPermission) {
            // The legend is cleared before the three entries are added, so repeated renders do not
            // duplicate it.
            clearLegend();
            addLegendItem(new TextBulletView(
                    getContext(), R.color.whatsapp_red, getContext().getString(R.string.dashboard_card_whatsapp_media_files)));
            addLegendItem(new TextBulletView(
                    getContext(), R.color.whatsapp_blue, getContext().getString(R.string.dashboard_card_whatsapp_other_files)));
            addLegendItem(new TextBulletView(
                    getContext(), R.color.whatsapp_green, getContext().getString(R.string.dashboard_card_whatsapp_free_storage)));
            setLegendContainerVisible(true);
            pieChartView.reset();

            setWhatsAppFilesSize(whatsAppFilesSize);

            // Thresholds are in bytes, 500 * 1024 * 1024 = 524,288,000 free and 300 * 1024 * 1024
            // = 314,572,800 of WhatsApp files, and both conditions must hold; each int product
            // stays below 2^31.
            if (freeStorageSize < (500 * 1024 * 1024) && whatsAppFilesSize > (300 * 1024 * 1024)) {
                showInterstitialAd();
            }

            // Percents of total storage, floored. Example: 2 GiB of WhatsApp files and 10 GiB free
            // on 32 GiB gives 6 (from 6.25) and 62 (from 62.5), and the remaining free share shows
            // as the green bar background.
            int whatsAppSizePercent = (int) Math.floor(whatsAppFilesSize / (float) totalStorageSize * 100);
            int otherSizePercent = (int) Math.floor((totalStorageSize - whatsAppFilesSize - freeStorageSize) / (float) totalStorageSize * 100);

            // If the chart rejects a series with IllegalArgumentException, the inputs and percents
            // are recorded with Crashlytics when Fabric is initialised, and a fixed 24/76 split is
            // drawn instead so the card still renders.
            try {
                pieChartView.addSeries(new ChartSeries(whatsAppSizePercent, getResources().getColor(R.color.whatsapp_red)));
                pieChartView.addSeries(new ChartSeries(otherSizePercent, getResources().getColor(R.color.whatsapp_blue)));
            } catch (IllegalArgumentException e) {
                if (io.fabric.sdk.android.Fabric.isInitialized()) {
                    Crashlytics.setLong("whatsAppFilesSize", whatsAppFilesSize);
                    Crashlytics.setLong("totalStorageSize", totalStorageSize);
                    Crashlytics.setLong("freeStorageSize", freeStorageSize);
                    Crashlytics.setInt("whatsAppPercent", whatsAppSizePercent);
                    Crashlytics.setInt("otherSizePercent", otherSizePercent);

                    Crashlytics.logException(e);
                }

                pieChartView.reset();
                pieChartView.addSeries(new ChartSeries(24, getResources().getColor(R.color.whatsapp_red)));
                pieChartView.addSeries(new ChartSeries(76, getResources().getColor(R.color.whatsapp_blue)));
            }

            pieChartView.setBarBackgroundColor(getResources().getColor(R.color.whatsapp_green));

            // Same space-free size text as the progress formatter, used for the centre label and
            // the subtitle.
            String formattedSize = Formatter.formatFileSize(getContext(), whatsAppFilesSize).replace(" ", "");

            pieChartView.setTextBuilder(new FixedLabel.FixedLabelBuilder()
                    .setColor(getResources().getColor(R.color.indigo_500))
                    .setMainText(formattedSize)
                    .setTextSize(getResources().getDimensionPixelSize(R.dimen.text_tall))
            );

            pieChartView.setState(0);
            setCardStatus(1);
            setCardSubtitle(getResources().getString(R.string.dashboard_card_manage_whatsapp_subtitle, formattedSize));
        }
    }

    /**
     * The receiver callbacks feed the live path: start resets the card, each progress bundle adds
     * to totalSize, and completion draws the chart.
     */
    private void initAnalyzer() {
        analyzer = new WhatsAppAnalyzeReceiver(new QueryCallbacks() {
            @Override
            public void onStart() {
                beginAnalysis();
            }

            @Override
            public void onProgress(Bundle data) {
                accumulateSize(data);
            }

            @Override
            public void onComplete(Bundle data) {
                refreshCard();
            }
        });
    }

    /**
     * Casts the context to MainActivity, so the card must sit in that activity; the null check
     * covers only a missing context. The WhatsApp size is passed to setLastSeenTime.
     */
    private void setWhatsAppFilesSize(long whatsAppFilesSize) {
        MainActivity activity = (MainActivity) getContext();

        if (activity != null) {
            activity.setLastSeenTime(whatsAppFilesSize);
        }
    }

    /**
     * Same MainActivity cast as above; the request goes out as showDashboardCard with 6.
     */
    private void showInterstitialAd() {
        MainActivity activity = (MainActivity) getContext();

        if (activity != null) {
            activity.showDashboardCard(6);
        }
    }

    /**
     * Registration goes through the card's context and needs initAnalyzer to have run first.
     */
    private void startAnalyzer() {
        analyzer.register(getContext());
    }

    private void stopAnalyzer() {
        analyzer.unregister(getContext());
    }

}
