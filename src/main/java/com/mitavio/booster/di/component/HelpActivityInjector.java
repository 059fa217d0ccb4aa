/*
 * Injection entry point that fills a HelpActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.activities.HelpActivity;

public interface HelpActivityInjector {
    void inject(HelpActivity helpActivity);
}
