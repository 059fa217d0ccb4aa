/*
 * Binds WhatsAppActionHandler to TaskFactory and WhatsAppAnalyzeNotifier to
 * WhatsAppAnalyzeListener, each by returning the argument unchanged.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.core.base.TaskFactory;
import com.mitavio.booster.core.whatsApp.WhatsAppActionHandler;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeListener;
import com.mitavio.booster.core.whatsApp.analyze.WhatsAppAnalyzeNotifier;

/**
 * Provides implementations of {@link TaskFactory} and {@link WhatsAppAnalyzeListener}.
 */
public class WhatsAppModule {

    /**
     * Because both methods return their argument, any sharing of instances comes from how the
     * graph supplies the handler and the notifier.
     */
    TaskFactory provideWhatsAppCache(WhatsAppActionHandler cache) {
        return cache;
    }

    WhatsAppAnalyzeListener provideWhatsAppAnalyzeListener(
            WhatsAppAnalyzeNotifier cleanAction) {
        return cleanAction;
    }
}
