/*
 * Injection entry point that fills a WhatsAppService's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.core.whatsApp.WhatsAppService;

public interface WhatsAppServiceInjector {
    void inject(WhatsAppService service);
}
