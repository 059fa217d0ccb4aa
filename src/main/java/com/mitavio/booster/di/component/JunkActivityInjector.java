/*
 * Injection entry point that fills a JunkActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.junk.JunkActivity;

public interface JunkActivityInjector {
    void inject(JunkActivity junkActivity);
}
