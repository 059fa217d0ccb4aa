/*
 * Dagger factory that binds KeyLookupProvider. The constructor and create only keep the repository
 * provider, and the AppDataSource is fetched when get() runs.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides KeyLookupProvider as PromoCodeLookupProvider; each get() builds a new one from what the providers return then.
 */
public final class PromoCodeLookupProviderFactory implements Factory<KeyLookupProvider> {
    private final Provider<AppDataSource> promoCodeRepositoryProvider;

    public PromoCodeLookupProviderFactory(Provider<AppDataSource> promoCodeRepositoryProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider is kept and
        // fails on the first get().
        assert promoCodeRepositoryProvider != null;
        this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    }

    @Override public KeyLookupProvider get() {
        // Nothing is cached, so each call may yield a different provider object.
        return new PromoCodeLookupProvider(promoCodeRepositoryProvider.get());
    }

    public static Factory<KeyLookupProvider> create(Provider<AppDataSource> promoCodeRepositoryProvider) {
        return new PromoCodeLookupProviderFactory(promoCodeRepositoryProvider);
    }
}
