/*
 * Dagger factory binding LookupProvider to ActivationLookupProvider. The static create and the
 * constructor build the same factory, and the factory keeps no built provider between calls.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.CacheDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides LookupProvider as ActivationLookupProvider; each get() builds a new one from what the providers return then.
 */
public final class ActivationLookupProviderFactory implements Factory<LookupProvider> {
    private final Provider<CacheDataSource> activationRepositoryProvider;

    public ActivationLookupProviderFactory(Provider<CacheDataSource> activationRepositoryProvider) {
        // This check runs only when assertions are enabled. Otherwise a null provider is stored
        // and fails with a NullPointerException at the first get().
        assert activationRepositoryProvider != null;
        this.activationRepositoryProvider = activationRepositoryProvider;
    }

    @Override public LookupProvider get() {
        return new ActivationLookupProvider(activationRepositoryProvider.get());
    }

    public static Factory<LookupProvider> create(Provider<CacheDataSource> activationRepositoryProvider) {
        return new ActivationLookupProviderFactory(activationRepositoryProvider);
    }
}
