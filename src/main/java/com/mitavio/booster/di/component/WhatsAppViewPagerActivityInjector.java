/*
 * Injection entry point that fills a WhatsAppViewPagerActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.whatsApp.WhatsAppViewPagerActivity;

public interface WhatsAppViewPagerActivityInjector {
    void inject(WhatsAppViewPagerActivity whatsAppViewPagerActivity);
}
