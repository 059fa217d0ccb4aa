/*
 * Dagger factory that constructs a fresh JunkCleaner on every get(), taking the context, score use
 * case and scheduler from their providers at that call. Each instance has its own running flag, so
 * the one-run-at-a-time guard holds only within one instance.
 */
package com.mitavio.booster.domain.cleaner;

import android.content.Context;

import com.mitavio.booster.domain.stats.ScoreUseCase;
import com.lordavio.rx.scheduling.CallScheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JunkCleanerFactory implements Factory<JunkCleaner> {

    private final Provider<Context> contextProvider;
    private final Provider<ScoreUseCase> scoreUseCaseProvider;
    private final Provider<CallScheduler> schedulerProvider;

    public JunkCleanerFactory(Provider<Context> contextProvider, Provider<ScoreUseCase> scoreUseCaseProvider, Provider<CallScheduler> schedulerProvider) {
        // These asserts run only with assertions enabled, so in normal runs a null provider
        // instead shows up as a NullPointerException in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert scoreUseCaseProvider != null;
        this.scoreUseCaseProvider = scoreUseCaseProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public JunkCleaner get() {
        return new JunkCleaner(contextProvider.get(), scoreUseCaseProvider.get(), schedulerProvider.get());
    }

    public static Factory<JunkCleaner> create(Provider<Context> contextProvider, Provider<ScoreUseCase> scoreUseCaseProvider, Provider<CallScheduler> schedulerProvider) {
        return new JunkCleanerFactory(contextProvider, scoreUseCaseProvider, schedulerProvider);
    }
}
