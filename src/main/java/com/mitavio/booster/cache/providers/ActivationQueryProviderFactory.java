/*
 * Dagger factory binding StringQueryProvider to ActivationQueryProvider. It keeps no built query
 * provider, and the repository is requested from its provider again at every get().
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.CacheDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides StringQueryProvider as ActivationQueryProvider; each get() builds a new one from what the providers return then.
 */
public final class ActivationQueryProviderFactory implements Factory<StringQueryProvider> {
    private final Provider<CacheDataSource> activationRepositoryProvider;

    public ActivationQueryProviderFactory(Provider<CacheDataSource> activationRepositoryProvider) {
        // This assert runs only with assertions enabled. Without them, a null provider is stored
        // and throws a NullPointerException when get() is first called.
        assert activationRepositoryProvider != null;
        this.activationRepositoryProvider = activationRepositoryProvider;
    }

    @Override public StringQueryProvider get() {
        return new ActivationQueryProvider(activationRepositoryProvider.get());
    }

    public static Factory<StringQueryProvider> create(Provider<CacheDataSource> activationRepositoryProvider) {
        return new ActivationQueryProviderFactory(activationRepositoryProvider);
    }
}
