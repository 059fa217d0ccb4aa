/*
 * Turns a named action and its extras into a runnable task for the background service. Only the
 * analyze action is recognised. Its task is built from the scheduler, a lazily resolved
 * analysis-items use case and, when progress tracking is requested, a lazily resolved listener.
 */
package com.mitavio.booster.core.whatsApp;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeListener;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeUseCase;
import com.mitavio.booster.domain.filecleanup.LoadAnalysisItemsUseCase;

import com.lordavio.rx.scheduling.CallScheduler;

import dagger.Lazy;

public class WhatsAppActionHandler implements TaskFactory {

    private final CallScheduler handler;
    private final Lazy<LoadAnalysisItemsUseCase> analyzerProvider;
    private final Lazy<WhatsAppAnalyzeListener> resultProvider;

    public WhatsAppActionHandler(
            CallScheduler handler,
            Lazy<LoadAnalysisItemsUseCase> analyzerProvider,
            Lazy<WhatsAppAnalyzeListener> resultProvider) {
        this.handler = handler;
        this.analyzerProvider = analyzerProvider;
        this.resultProvider = resultProvider;
    }

    @Override
    public Task2 createTask(Context context, String name, Bundle params) {
        // Switching on a null String throws NullPointerException, so name must be non-null;
        // unknown names return null, which the service treats as nothing to run.
        switch (name) {
            case WhatsAppService.ACTION_ANALYZE:
                return createAnalyzeAction(context, name, params);
            default:
                return null;
        }
    }

    private Task2 createAnalyzeAction(
            Context context, String actionName, Bundle params) {
        WhatsAppAnalyzeUseCase.Builder builder = new WhatsAppAnalyzeUseCase.Builder(
                context, actionName, handler, analyzerProvider.get());
        // Bundle.getBoolean yields false for an absent key, so omitted extras mean no listener and
        // no cache bypass; the listener Lazy is resolved only when tracking is on.
        if (params != null) {
            if (params.getBoolean(WhatsAppService.EXTRA_TRACK_PROGRESS)) {
                builder = builder.listener(resultProvider.get());
            }
            builder = builder.ignoreCache(params.getBoolean(WhatsAppService.EXTRA_DISCARD_CACHED));
        }
        return builder.build();
    }

}
