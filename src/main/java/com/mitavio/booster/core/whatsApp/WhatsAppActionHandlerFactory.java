/*
 * Dagger factory for the action handler: it holds providers for the scheduler, the analysis-items
 * use case and the analyze listener, and turns them into a handler on demand.
 */
package com.mitavio.booster.core.whatsApp;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeListener;
import com.mitavio.booster.domain.filecleanup.LoadAnalysisItemsUseCase;

import com.lordavio.rx.scheduling.CallScheduler;

public final class WhatsAppActionHandlerFactory implements Factory<WhatsAppActionHandler> {

    private final Provider<CallScheduler> handlerProvider;
    /**
     * DoubleCheck.lazy memoizes its result, so each handler asks this provider at most once, on
     * first use.
     */
    private final Provider<LoadAnalysisItemsUseCase> analyzerProvider;
    private final Provider<WhatsAppAnalyzeListener> resultProvider;

    public WhatsAppActionHandlerFactory(
            Provider<CallScheduler> handlerProvider,
            Provider<LoadAnalysisItemsUseCase> analyzerProvider,
            Provider<WhatsAppAnalyzeListener> resultProvider) {
        // Each assert checks only when assertions are enabled; with them off, a null provider is
        // stored and fails only when it is used.
        assert handlerProvider != null;
        this.handlerProvider = handlerProvider;
        assert analyzerProvider != null;
        this.analyzerProvider = analyzerProvider;
        assert resultProvider != null;
        this.resultProvider = resultProvider;
    }

    @Override
    public WhatsAppActionHandler get() {
        return create();
    }

    /**
     * Each call builds a new handler. The CallScheduler is fetched now, while the other two
     * providers are wrapped by dagger.internal.DoubleCheck.lazy and passed on as Lazy values.
     */
    public WhatsAppActionHandler create() {
        return new WhatsAppActionHandler(
                handlerProvider.get(),
                dagger.internal.DoubleCheck.lazy(analyzerProvider),
                dagger.internal.DoubleCheck.lazy(resultProvider));
    }

    /**
     * Static entry point that returns the factory typed as Factory<WhatsAppActionHandler>, which
     * hides the concrete class from callers.
     */
    public static Factory<WhatsAppActionHandler> createFactory(
            Provider<CallScheduler> handlerProvider,
            Provider<LoadAnalysisItemsUseCase> analyzerProvider,
            Provider<WhatsAppAnalyzeListener> resultProvider) {
        return new WhatsAppActionHandlerFactory(handlerProvider, analyzerProvider, resultProvider);
    }

}
