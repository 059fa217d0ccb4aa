/*
 * Runs one memory clean. It signals start, optionally logs analytics events, then drives a
 * MemoryCleaner mapper and a CallScheduler use case through UseCaseRunner, keeping the last result
 * they emit. On completion it reports the freed bytes and killed counts to the listener, stores a
 * perfect analysis score and the freed bytes, and sends a full-performance memory notification.
 * Task2's running flag is set on entry and cleared on completion or error.
 */
package com.mitavio.booster.core.memory.clean;

import android.content.Context;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.memory.analyze.AnalyzeResultStore;
import com.mitavio.booster.core.memory.analyze.MemoryAnalyzeTask;
import com.mitavio.booster.core.memory.internal.interactor.MemoryCleaner;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.lordavio.analytics.Analytics;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.util.app.DeviceUtils;

public class MemoryCleanTask extends Task2 {
    private final CallScheduler analytics;
    private final MemoryCleaner cache;
    private final CleanResultStore resultStore;
    private final AnalyzeResultStore analyzeResultStore;
    private final CleanListener listener;
    private final boolean batchEnabled;

    private MemoryCleanTask(Builder builder) {
        super(builder.context, builder.name);
        this.analytics = builder.analytics;
        this.cache = builder.cache;
        this.analyzeResultStore = builder.analyzeResultStore;
        this.resultStore = builder.resultStore;
        this.listener = builder.listener;
        this.batchEnabled = builder.batchEnabled;
    }

    @Override
    public void execute() {
        running.set(true);
        if (listener != null) {
            listener.onStart();
        }
        // The events are logged before the clean starts, so they are sent even if it later fails.
        if (batchEnabled) {
            Analytics.trackEvent(getContext(), "batch", "cleaned_memory");
            Analytics.trackEvent(getContext(), "firebase", "clean_memory");
        }
        new UseCaseRunner()
                .setMapper(cache)
                .setUseCase(analytics)
                .execute(new MemoryCleaner.CleanParams(listener),
                        new UseCaseSubscriber() {

                            // Holds the latest emission; onCompleted reads it with no null check,
                            // so it expects at least one onNext before completion.
                            MemoryCleaner.CleanResult result;

                            @Override
                            public void onNext(Object o) {
                                MemoryCleaner.CleanResult result = (MemoryCleaner.CleanResult) o;
                                super.onNext(result);
                                this.result = result;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On error nothing is reported to the listener and nothing is
                                // saved; only the running flag is cleared.
                                super.onError(e);
                                running.set(false);
                            }

                            @Override public void onCompleted() {
                                super.onCompleted();
                                running.set(false);
                                if (listener != null) {
                                    listener.onComplete(result.getFreedBytes(),
                                            result.getKilledAppCount(),
                                            result.getKilledServiceCount());
                                }
                                // Storing (100, 0) makes AnalyzeResultStore.load return a perfect
                                // score for its window. The clean save then stamps the timestamp
                                // MemoryAnalyzeTask checks to skip measuring.
                                analyzeResultStore.save(new MemoryAnalyzeTask.AnalyzeResult(100,
                                        0));
                                resultStore.save(new CleanResult(result.getFreedBytes()));
                                // Reports full performance with nothing recoverable, together with
                                // the current available and total memory bytes.
                                StickyNotificationService.sendMemory(getContext(), 100.0F, 0,
                                        DeviceUtils.getAvailableMemoryBytes(getContext()),
                                        DeviceUtils.getTotalMemoryBytes());
                            }
                        });
    }

    /**
     * The persisted form, holding only the freed bytes; it is separate from the
     * MemoryCleaner.CleanResult emitted by the use case.
     */
    public static final class CleanResult {
        private final long recoveredMemory;

        public CleanResult(long recoveredMemory) {
            this.recoveredMemory = recoveredMemory;
        }

        public long getRecoveredMemory() {
            return recoveredMemory;
        }
    }

    public static class Builder {
        private final CallScheduler analytics;
        private final MemoryCleaner cache;
        private final String name;
        private final Context context;
        private final CleanResultStore resultStore;
        private final AnalyzeResultStore analyzeResultStore;
        private CleanListener listener;
        private boolean batchEnabled;

        public Builder(Context context, String name, CallScheduler analytics, MemoryCleaner cache) {
            this.context = context;
            this.name = name;
            this.analytics = analytics;
            this.cache = cache;
            this.analyzeResultStore = new AnalyzeResultStore(context);
            this.resultStore = new CleanResultStore(context);
        }

        public Builder setListener(CleanListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Defaults to false, in which case execute logs no analytics events.
         */
        public Builder setBatchEnabled(boolean batchEnabled) {
            this.batchEnabled = batchEnabled;
            return this;
        }

        public MemoryCleanTask build() {
            return new MemoryCleanTask(this);
        }
    }
}
