/*
 * Injection entry point that fills a WhatsAppActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.whatsApp.WhatsAppActivity;

public interface WhatsAppActivityInjector {
    void inject(WhatsAppActivity service);
}
