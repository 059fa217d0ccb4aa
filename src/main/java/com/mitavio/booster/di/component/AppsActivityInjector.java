/*
 * Injection entry point that fills an AppsActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.apps.AppsActivity;

public interface AppsActivityInjector {
    void inject(AppsActivity appsActivity);

}
