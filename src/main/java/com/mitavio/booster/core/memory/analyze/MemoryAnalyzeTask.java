/*
 * Runs one memory analysis. It clears the stored clean result, signals start, then drives a
 * FreedMemoryCalculator mapper and a CallScheduler use case through UseCaseRunner. The recoverable
 * byte count they emit is turned into a performance score between 5 and 100, which is saved in
 * AnalyzeResultStore, passed to the listener on finish and sent to StickyNotificationService.
 * Task2's running flag is set on entry and cleared on completion or error.
 */
package com.mitavio.booster.core.memory.analyze;

import android.content.Context;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.memory.clean.CleanResultStore;
import com.mitavio.booster.core.memory.internal.interactor.FreedMemoryCalculator;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.util.BatchUserAttributes;
import com.lordavio.rx.scheduling.CallScheduler;
import com.lordavio.util.app.DeviceUtils;

public class MemoryAnalyzeTask extends Task2 {
    private final CallScheduler analytics;
    private final FreedMemoryCalculator cache;
    private final CleanResultStore cleanResultStore;
    private final AnalyzeResultStore resultStore;
    private final AnalyzeListener listener;

    /**
     * Only Builder calls this, so both stores are always built from the builder's context.
     */
    private MemoryAnalyzeTask(Builder builder) {
        super(builder.context, builder.name);
        this.analytics = builder.analytics;
        this.resultStore = builder.resultStore;
        this.cleanResultStore = builder.cleanResultStore;
        this.cache = builder.cache;
        this.listener = builder.listener;
    }

    @Override
    public void execute() {
        running.set(true);
        // clear leaves the timestamp read by getLastCleanTimestamp in place, so the freshness
        // check in onNext still sees a recent clean after this call.
        cleanResultStore.clear();
        if (listener != null) {
            listener.onStart();
        }

        new UseCaseRunner()
                .setMapper(cache)
                .setUseCase(analytics)
                .execute(new FreedMemoryCalculator.CalculateParams(listener), new UseCaseSubscriber() {

                    // Stays null until onNext runs; both finish callbacks skip the listener, and
                    // onCompleted skips the notification, while it is null.
                    private AnalyzeResult result = null;

                    @Override
                    public void onNext(Object o) {
                        // The emitted value must be a Long; any other type throws
                        // ClassCastException here.
                        Long recoverableMemory = (Long) o;
                        super.onNext(recoverableMemory);
                        // Shortly after a clean, report full performance instead of a new measurement
                        TimestampedValue<AnalyzeResult> lastAnalysis =
                                new TimestampedValue<>(new AnalyzeResult(100, 0),
                                        cleanResultStore.getLastCleanTimestamp());
                        // Within the window the fixed (100, 0) result is used and not saved, so
                        // AnalyzeResultStore keeps what MemoryCleanTask stored after that clean.
                        if (lastAnalysis.isFresh()) {
                        result = lastAnalysis.getValue();
                         } else {
                        // Only a measured result is persisted, stamped with the current time by
                        // save.
                        result = new AnalyzeResult(computePerformanceFactor(recoverableMemory), recoverableMemory);
                            resultStore.save(result);
                        }
                        // Scores above 95 have already been raised to 100, so only measured scores
                        // from 5 to 95 set this attribute to true.
                        BatchUserAttributes.setBooleanAttribute("need_clean_memory",  result.getPerformanceFactor() != 100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error that comes after onNext still reports the last result to the
                        // listener, but unlike onCompleted it sends no notification.
                        super.onError(e);
                        running.set(false);
                        if (listener != null && result != null) {
                            listener.onComplete(result.getPerformanceFactor(), result.getRecoverableMemory());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        running.set(false);
                        if (listener != null && result != null) {
                            listener.onComplete(result.getPerformanceFactor(), result.getRecoverableMemory());
                        }
                        // The notification also gets the available and total memory bytes as read
                        // at completion time.
                        if (result != null) {
                            StickyNotificationService.sendMemory(getContext(), result.getPerformanceFactor(), result.getRecoverableMemory(),
                                    DeviceUtils.getAvailableMemoryBytes(getContext()), DeviceUtils.getTotalMemoryBytes());
                        }
                    }

                    // Percentage of available memory in available plus recoverable memory, kept within 5..100
                    private int computePerformanceFactor(long recoverableMemory) {
                        int performanceFactor;
                        long availableMemory = DeviceUtils.getAvailableMemoryBytes(getContext());
                        long totalPhysicalMemory = availableMemory + recoverableMemory;
                        // Example: 300 MB available and 700 MB recoverable gives 300*100/1000 =
                        // 30. 970 and 30 gives 97, raised to 100; 20 and 980 gives 2, raised to 5.
                        // The product is taken in long before the int cast.
                        performanceFactor = (int) (availableMemory * 100 / totalPhysicalMemory);
                        if (performanceFactor > 95){
                            performanceFactor = 100;
                        }
                        if (performanceFactor < 5){
                            performanceFactor = 5;
                        }
                        return performanceFactor;
                    }
                });
    }

    /**
     * An immutable pair of score and recoverable bytes, written by both tasks and read back by
     * AnalyzeResultStore.
     */
    public static final class AnalyzeResult {
        private final int performanceFactor;
        private final long recoverableMemory;

        public AnalyzeResult(int performanceFactor, long recoverableMemory) {
            this.performanceFactor = performanceFactor;
            this.recoverableMemory = recoverableMemory;
        }

        public int getPerformanceFactor() {
            return performanceFactor;
        }

        public long getRecoverableMemory() {
            return recoverableMemory;
        }
    }

    public static class Builder {
        private final CallScheduler analytics;
        private final FreedMemoryCalculator cache;
        private final String name;
        private final Context context;
        private final CleanResultStore cleanResultStore;
        private final AnalyzeResultStore resultStore;
        private AnalyzeListener listener;

        public Builder(Context context, String name, CallScheduler analytics,
                       FreedMemoryCalculator cache) {
            this.context = context;
            this.name = name;
            this.analytics = analytics;
            this.cache = cache;
            // Both stores open preferences files by fixed names, so every task shares the same
            // saved results.
            resultStore = new AnalyzeResultStore(context);
            cleanResultStore = new CleanResultStore(context);
        }

        /**
         * Optional; without a listener the task still runs, saves and notifies, but reports
         * nothing.
         */
        public Builder setListener(AnalyzeListener listener) {
            this.listener = listener;
            return this;
        }

        public MemoryAnalyzeTask build() {
            return new MemoryAnalyzeTask(this);
        }
    }
}
