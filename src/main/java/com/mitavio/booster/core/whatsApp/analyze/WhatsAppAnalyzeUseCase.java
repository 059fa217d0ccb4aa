/*
 * Runs one WhatsApp analysis as a Task2. execute marks the task running, tells the listener it
 * started, then has a UseCaseRunner run LoadAnalysisItemsUseCase with the listener and the
 * ignoreCache flag. The subscriber forwards each emitted collection and adds its item sizes to a
 * running total. On completion it notifies the listener, clears running and records the total in
 * megabytes as a user attribute. Instances come only from Builder, and AnalyzeResult wraps a
 * stored item collection for callers that read results later.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import android.content.Context;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.domain.filecleanup.LoadAnalysisItemsUseCase;
import com.mitavio.booster.domain.usecase.UseCaseRunner;
import com.mitavio.booster.domain.usecase.UseCaseSubscriber;
import com.mitavio.booster.junk.items.AnalysisItem;
import com.mitavio.booster.util.BatchUserAttributes;
import com.lordavio.rx.scheduling.CallScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WhatsAppAnalyzeUseCase extends Task2 {

    private final CallScheduler postExecutionThread;
    private final WhatsAppAnalyzeListener listener;
    private final LoadAnalysisItemsUseCase analysisRequest;
    /**
     * Forwarded with the listener in LoadAnalysisItemsArgs on every execute.
     */
    private final boolean ignoreCache;

    /**
     * Private so that Builder.build is the only way to construct the task.
     */
    private WhatsAppAnalyzeUseCase(Builder builder) {
        super(builder.context, builder.name);
        postExecutionThread = builder.postExecutionThread;
        analysisRequest = builder.analysisRequest;
        listener = builder.listener;
        ignoreCache = builder.ignoreCache;
    }

    @Override
    public void execute() {
        // running stays true while a run is in flight. Only onCompleted and onError set it back to
        // false.
        running.set(true);
        // The listener is optional; without one, start and completion go unreported.
        if (listener != null) {
            listener.onAnalyzeStart();
        }
        // A new runner and subscriber are made on each execute, so totalSize starts from zero on
        // every run.
        UseCaseRunner useCaseRunner = new UseCaseRunner();
        useCaseRunner
                .setMapper(analysisRequest)
                .setUseCase(postExecutionThread)
                .execute(new LoadAnalysisItemsUseCase.LoadAnalysisItemsArgs(listener, ignoreCache), new UseCaseSubscriber<Collection<AnalysisItem>>() {
                    // Accumulated across every onNext call of this run: batches of 2,097,152 and
                    // 1,048,576 bytes leave a total of 3,145,728.
                    private long totalSize;
                    private List<AnalysisItem> items = new ArrayList<>();

                    @Override
                    public void onNext(Collection<AnalysisItem> list) {
                        addItems(list);
                    }

                    public void addItems(Collection<AnalysisItem> list) {
                        // The collection is passed on to the base subscriber before its sizes are
                        // added.
                        super.onNext(list);
                        items.addAll(list);
                        for (AnalysisItem item : list) {
                            totalSize += item.getSize();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The base subscriber hears completion before the listener does.
                        super.onCompleted();
                        if (listener != null) {
                            listener.onAnalyzeComplete();
                        }
                        // Cleared after onAnalyzeComplete, so running reads false only once the
                        // listener has heard completion. The division is integer: 5,767,168 bytes
                        // gives "5", and anything under 1,048,576 gives "0".
                        running.set(false);
                        // total size reported in megabytes
                        BatchUserAttributes.setAttribute("whatsapp_disk_space", String.valueOf(totalSize / 1024 / 1024));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the listener gets no onAnalyzeComplete; only running is reset.
                        super.onError(e);
                        running.set(false);
                    }
                });
    }

    /**
     * Holder for an item collection; WhatsAppResultLoader fills it from the store.
     */
    public static final class AnalyzeResult {
        private final Collection<AnalysisItem> items;

        public AnalyzeResult(Collection<AnalysisItem> items) {
            this.items = items;
        }

        public Collection<AnalysisItem> getItems() {
            return items;
        }
    }

    /**
     * Context, name, scheduler and use case are required up front; listener defaults to null and
     * ignoreCache to false until set.
     */
    public static class Builder {

        private final Context context;
        private final String name;
        private final CallScheduler postExecutionThread;
        private final LoadAnalysisItemsUseCase analysisRequest;
        private WhatsAppAnalyzeListener listener;
        private boolean ignoreCache;

        public Builder(Context context, String name, CallScheduler postExecutionThread, LoadAnalysisItemsUseCase analysisRequest) {
            this.context = context;
            this.name = name;
            this.postExecutionThread = postExecutionThread;
            this.analysisRequest = analysisRequest;
        }

        public Builder listener(WhatsAppAnalyzeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder ignoreCache(boolean ignoreCache) {
            this.ignoreCache = ignoreCache;
            return this;
        }

        public WhatsAppAnalyzeUseCase build() {
            return new WhatsAppAnalyzeUseCase(this);
        }
    }
}
