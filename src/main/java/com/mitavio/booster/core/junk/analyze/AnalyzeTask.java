/*
 * Runs one junk analysis: execute marks the task running, notifies the optional listener, clears
 * the stored clean result and runs ScoreUseCase through a UseCaseRunner. Each emitted score
 * becomes a Result: the fixed 100/0 pair while the clean store's timestamp is fresh, otherwise the
 * rounded score, which is then cached. The result reaches the listener, the sticky notification
 * and a user attribute, and running drops back to false on completion or error. Instances come
 * only from the Builder, which also creates the two stores.
 */
package com.mitavio.booster.core.junk.analyze;

import android.content.Context;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.junk.clean.JunkCleanResultStore;
import com.mitavio.booster.core.memory.analyze.TimestampedValue;
import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.monitor.StickyNotificationService;
import com.mitavio.booster.util.BatchUserAttributes;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Analyzes the presence of junk in the device.
 */
public class AnalyzeTask extends Task2 {

    private final CallScheduler eventBus;
    private final ScoreUseCase analyzeUseCase;
    private final AnalyzeResultCache resultCache;
    private final AnalyzeListener listener;
    private final JunkCleanResultStore cleanCache;
    /**
     * Passed into the use case params, and false unless the builder set it.
     */
    private final boolean discardCachedResult;

    private AnalyzeTask(Builder builder) {
        super(builder.context, builder.action);
        this.eventBus = builder.eventBus;
        this.analyzeUseCase = builder.useCase;
        this.resultCache = builder.resultCache;
        this.cleanCache = builder.cleanCache;
        this.listener = builder.listener;
        this.discardCachedResult = builder.discardCachedResult;
    }

    @Override
    public void execute() {
        // Set before any callback, so the running flag is already up while the listener and use
        // case start.
        running.set(true);

        if (listener != null) {
            listener.onStart();
        }

        // Clears the stored clean result before the use case runs; the onNext check later reads
        // the clean store's timestamp.
        cleanCache.clearResult();
        // The same listener also goes into ScoreParams, so when present it can receive scan
        // updates through its ScanListener side.
        new UseCaseRunner()
                .setMapper(analyzeUseCase)
                .setUseCase(eventBus)
                .execute(new ScoreUseCase.ScoreParams(getContext(), discardCachedResult, listener),
                        new UseCaseSubscriber<ScoreUseCase.Score>() {

                            @Override
                            public void onNext(ScoreUseCase.Score score) {
                                super.onNext(score);
                                // A recent clean overrides the analyzed score with a clean result
                                TimestampedValue<Result> timestamped =
                                        new TimestampedValue<>(new Result(100, 0),
                                                cleanCache.getTimestampToManage());
                                Result result;
                                // Freshness is decided by TimestampedValue from the clean store's
                                // timestamp. A fresh value reports 100 with zero junk and is not
                                // written to resultCache.
                                if (timestamped.isFresh()) {
                                    result = timestamped.getValue();
                                } else {
                                    // Math.round rounds half up: a score of 72.5 becomes 73 and
                                    // 72.4 becomes 72.
                                    int roundedScore = Math.round(score.getScore());
                                    result = new Result(roundedScore, score.getJunkSize());
                                    resultCache.saveResult(result);
                                }

                                if (listener != null) {
                                    listener.onComplete(result.getPerformanceFactor(), result.getJunkSize());
                                }

                                // Sent whether or not a listener is attached.
                                StickyNotificationService.sendPerformance(getContext(), result.getPerformanceFactor(), result.getJunkSize());
                                // True for any factor other than exactly 100.
                                BatchUserAttributes.setBooleanAttribute("need_clean_junk_files", result.getPerformanceFactor() != 100);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // running is cleared only here and in onError, not after onNext,
                                // so the task stays running until the stream terminates.
                                running.set(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                running.set(false);
                            }
                        });
    }

    /**
     * Immutable pair of the rounded performance factor and the junk size, which is also what
     * AnalyzeResultCache stores.
     */
    public static final class Result {

        private final int performanceFactor;
        private final long junkSize;

        public Result(int performanceFactor, long junkSize) {
            this.performanceFactor = performanceFactor;
            this.junkSize = junkSize;
        }

        public int getPerformanceFactor() {
            return performanceFactor;
        }

        public long getJunkSize() {
            return junkSize;
        }
    }

    /**
     * Builder for the {@link AnalyzeTask}.
     *
     * Allows to setup which behaviour should have the task.
     */
    public static class Builder {

        private final Context context;
        private final String action;
        private final CallScheduler eventBus;
        private final ScoreUseCase useCase;
        private final AnalyzeResultCache resultCache;

        /**
         * Optional, and null unless setListener is called, in which case the task skips its start
         * and complete callbacks.
         */
        private AnalyzeListener listener;
        private boolean discardCachedResult;

        private final JunkCleanResultStore cleanCache;

        /**
         * Creates a builder for an analyze task.
         *
         * @param context the app context
         * @param action the identifier of the task to perform
         * @param eventBus the {@link CallScheduler} used to run the use case
         * @param useCase the use case to execute to retrieve the result
         */
        public Builder(Context context, String action, CallScheduler eventBus,
                ScoreUseCase useCase) {
            this.context = context;
            this.action = action;
            this.eventBus = eventBus;
            this.useCase = useCase;

            // Both stores are created from the context here, so callers never supply them.
            this.resultCache = new AnalyzeResultCache(context);
            this.cleanCache = new JunkCleanResultStore(context);
        }

        /**
         * Sets the listener to use during the task.
         */
        public Builder setListener(AnalyzeListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Sets whether discard any cached result or not.
         */
        public Builder setDiscardCachedResult(boolean discardCachedResult) {
            this.discardCachedResult = discardCachedResult;
            return this;
        }

        /**
         * Creates an {@link AnalyzeTask} with the configured options.
         */
        public AnalyzeTask build() {
            return new AnalyzeTask(this);
        }
    }
}
