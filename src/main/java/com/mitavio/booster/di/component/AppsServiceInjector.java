/*
 * Injection entry point that fills an AppsService's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.core.apps.AppsService;

public interface AppsServiceInjector {
    void inject(AppsService appsService);
}
