/*
 * Injection entry point that fills a JunkService's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.core.junk.JunkService;

public interface JunkServiceInjector {
    void inject(JunkService junkService);
}
