/*
 * Dagger factory that builds a RunningAppsProvider around a data source obtained from the injected
 * provider.
 */
package com.mitavio.booster.core.memory.internal.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.mitavio.booster.core.memory.internal.datasource.RunningAppsDataSource;

public final class RunningAppsProviderFactory implements Factory<RunningAppsProvider> {

    private final Provider<RunningAppsDataSource> sourceProvider;

    public RunningAppsProviderFactory(Provider<RunningAppsDataSource> sourceProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later in create.
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public RunningAppsProvider get() {
        return create();
    }

    /**
     * Asks sourceProvider for a data source on every call and wraps it in a new
     * RunningAppsProvider.
     */
    public RunningAppsProvider create() {
        return new RunningAppsProvider(sourceProvider.get());
    }

    public static Factory<RunningAppsProvider> create(Provider<RunningAppsDataSource> sourceProvider) {
        return new RunningAppsProviderFactory(sourceProvider);
    }
}
