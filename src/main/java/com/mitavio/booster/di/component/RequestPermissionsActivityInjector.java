/*
 * Injection entry point that fills a RequestPermissionsActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;

public interface RequestPermissionsActivityInjector {
    void inject(RequestPermissionsActivity requestPermissionsActivity);
}
