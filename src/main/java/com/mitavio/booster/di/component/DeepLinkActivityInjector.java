/*
 * Injection entry point that fills a DeepLinkActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.deepLink.DeepLinkActivity;

public interface DeepLinkActivityInjector {
    void inject(DeepLinkActivity presenter);
}
