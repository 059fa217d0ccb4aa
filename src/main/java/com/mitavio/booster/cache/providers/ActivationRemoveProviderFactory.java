/*
 * Dagger factory binding StringRemoveProvider to ActivationRemoveProvider. It is built the same
 * way through create or the constructor, and it keeps no instance between get() calls.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.CacheDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides StringRemoveProvider as ActivationRemoveProvider; each get() builds a new one from what the providers return then.
 */
public final class ActivationRemoveProviderFactory implements Factory<StringRemoveProvider> {
    private final Provider<CacheDataSource> activationRepositoryProvider;

    public ActivationRemoveProviderFactory(Provider<CacheDataSource> activationRepositoryProvider) {
        // This assert only has effect when assertions are enabled. Otherwise a null provider is
        // accepted and the failure moves to get() as a NullPointerException.
        assert activationRepositoryProvider != null;
        this.activationRepositoryProvider = activationRepositoryProvider;
    }

    @Override public StringRemoveProvider get() {
        return new ActivationRemoveProvider(activationRepositoryProvider.get());
    }

    public static Factory<StringRemoveProvider> create(Provider<CacheDataSource> activationRepositoryProvider) {
        return new ActivationRemoveProviderFactory(activationRepositoryProvider);
    }
}
