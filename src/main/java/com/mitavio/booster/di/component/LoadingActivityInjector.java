/*
 * Injection entry point that fills a LoadingActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.loading.LoadingActivity;

public interface LoadingActivityInjector {
    void inject(LoadingActivity loadingActivity);
}
