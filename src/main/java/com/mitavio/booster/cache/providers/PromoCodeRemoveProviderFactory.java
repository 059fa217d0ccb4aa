/*
 * Dagger factory that binds KeyExistsProvider. The constructor and create only keep the repository
 * provider, and the AppDataSource is fetched when get() runs.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides KeyExistsProvider as PromoCodeRemoveProvider; each get() builds a new one from what the providers return then.
 */
public final class PromoCodeRemoveProviderFactory implements Factory<KeyExistsProvider> {
    private final Provider<AppDataSource> promoCodeRepositoryProvider;

    public PromoCodeRemoveProviderFactory(Provider<AppDataSource> promoCodeRepositoryProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider is kept and
        // fails on the first get().
        assert promoCodeRepositoryProvider != null;
        this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    }

    @Override public KeyExistsProvider get() {
        // Nothing is cached, so each call may yield a different provider object.
        return new PromoCodeRemoveProvider(promoCodeRepositoryProvider.get());
    }

    public static Factory<KeyExistsProvider> create(Provider<AppDataSource> promoCodeRepositoryProvider) {
        return new PromoCodeRemoveProviderFactory(promoCodeRepositoryProvider);
    }
}
