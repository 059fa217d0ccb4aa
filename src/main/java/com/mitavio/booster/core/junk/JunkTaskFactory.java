/*
 * Maps a service action to a configured analyze or clean Task2, using the boolean extras to decide
 * whether a listener is attached and which options are set. Dependencies arrive as Dagger Lazy
 * handles, so a use case or listener is only obtained when a task of its kind is built, and a
 * listener only when progress is tracked.
 */
package com.mitavio.booster.core.junk;

import android.content.Context;
import android.os.Bundle;

import com.mitavio.booster.core.base.Task2;
import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.junk.analyze.AnalyzeListener;
import com.mitavio.booster.core.junk.analyze.AnalyzeTask;
import com.mitavio.booster.core.junk.clean.JunkCleanListener;
import com.mitavio.booster.core.junk.clean.JunkCleanTask;
import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.mitavio.booster.domain.junkclean.JunkScanUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.Lazy;

/**
 * Factory to create the different tasks to run for a given action.
 */
public class JunkTaskFactory implements TaskFactory {

    /**
     * Shared by both task builders as the scheduler for running their use case.
     */
    private final CallScheduler eventBus;
    private final Lazy<ScoreUseCase> analyzeUseCaseProvider;
    private final Lazy<AnalyzeListener> analyzeListenerProvider;
    private final Lazy<JunkScanUseCase> cleanUseCaseProvider;
    private final Lazy<JunkCleanListener> cleanListenerProvider;

    public JunkTaskFactory(CallScheduler eventBus, Lazy<ScoreUseCase> analyzeUseCaseProvider, Lazy<AnalyzeListener> analyzeListenerProvider, Lazy<JunkScanUseCase> cleanUseCaseProvider, Lazy<JunkCleanListener> cleanListenerProvider) {
        this.eventBus = eventBus;
        this.analyzeUseCaseProvider = analyzeUseCaseProvider;
        this.analyzeListenerProvider = analyzeListenerProvider;
        this.cleanUseCaseProvider = cleanUseCaseProvider;
        this.cleanListenerProvider = cleanListenerProvider;
    }

    /**
     * {@inheritDoc}
     *
     * @param extras could be <code>null</code>, whether use default options
     */
    @Override
    public Task2 createTask(final Context context, final String action, final Bundle extras) {
        Task2 task = null;
        // Switching on a String calls hashCode on it, so a null action throws
        // NullPointerException, and any other unknown action leaves task null.
        switch (action) {
            case JunkService.ACTION_ANALYZE:
                task = createAnalyzeTask(context, action, extras);
                break;
            case JunkService.ACTION_CLEAN:
                task = createCleanTask(context, action, extras);
                break;
        }
        return task;
    }

    private Task2 createAnalyzeTask(Context context, String action, Bundle extras) {
        AnalyzeTask.Builder builder = new AnalyzeTask.Builder(context, action, eventBus,
                analyzeUseCaseProvider.get());
        // With null extras the builder keeps its defaults: no listener and discardCachedResult
        // false.
        if (extras != null) {
            if (extras.getBoolean(JunkService.EXTRA_TRACK_PROGRESS)) {
                builder.setListener(analyzeListenerProvider.get());
            }
            // getBoolean returns false for an absent key, so an intent without this extra leaves
            // discard off.
            builder.setDiscardCachedResult(extras.getBoolean(JunkService.EXTRA_DISCARD_CACHED_RESULT));
        }
        return builder.build();
    }

    private Task2 createCleanTask(Context context, String action, Bundle extras) {
        JunkCleanTask.Builder builder = new JunkCleanTask.Builder(context, action, eventBus,
                cleanUseCaseProvider.get());

        if (extras != null) {
            if (extras.getBoolean(JunkService.EXTRA_TRACK_PROGRESS)) {
                builder.setListener(cleanListenerProvider.get());
            }
            // An absent key reads as false here too, so trackEvents is only true when the caller
            // asked for it.
            builder.setTrackEvents(extras.getBoolean(JunkService.EXTRA_TRACK_EVENT));
        }

        return builder.build();
    }
}
