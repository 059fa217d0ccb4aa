/*
 * Dagger factory binding ClearCacheProvider to AnonymousUserProvider. The auth repository is
 * requested from its provider at every get(), and no built provider is kept here.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides ClearCacheProvider as AnonymousUserProvider; each get() builds a new one from what the providers return then.
 */
public final class AnonymousUserProviderFactory implements Factory<ClearCacheProvider> {
    private final Provider<SecurityDataSource> authRepositoryProvider;

    public AnonymousUserProviderFactory(Provider<SecurityDataSource> authRepositoryProvider) {
        // This runs only with assertions enabled. Otherwise a null provider is stored and the
        // NullPointerException comes at the first get().
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override public ClearCacheProvider get() {
        return new AnonymousUserProvider(authRepositoryProvider.get());
    }

    public static Factory<ClearCacheProvider> create(Provider<SecurityDataSource> authRepositoryProvider) {
        return new AnonymousUserProviderFactory(authRepositoryProvider);
    }
}
