/*
 * Dagger factory binding EntryLoader to PromoCodeLoader. It combines a promo code repository
 * provider with a random string generator provider.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;
import com.mitavio.booster.data.source.util.random.RandomStringGenerator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides EntryLoader as PromoCodeLoader; each get() builds a new one from what the providers return then.
 */
public final class PromoCodeLoaderFactory implements Factory<EntryLoader> {
    private final Provider<AppDataSource> promoCodeRepositoryProvider;
    private final Provider<RandomStringGenerator> generatorProvider;

    public PromoCodeLoaderFactory(Provider<AppDataSource> promoCodeRepositoryProvider, Provider<RandomStringGenerator> generatorProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider is stored and
        // fails with a NullPointerException in get().
        assert promoCodeRepositoryProvider != null;
        this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
        assert generatorProvider != null;
        this.generatorProvider = generatorProvider;
    }

    @Override public EntryLoader get() {
        // Both providers are asked at every get(). Whether two loaders share a repository or a
        // generator depends on how those providers are scoped.
        return new PromoCodeLoader(promoCodeRepositoryProvider.get(), generatorProvider.get());
    }

    public static Factory<EntryLoader> create(Provider<AppDataSource> promoCodeRepositoryProvider, Provider<RandomStringGenerator> generatorProvider) {
        return new PromoCodeLoaderFactory(promoCodeRepositoryProvider, generatorProvider);
    }
}
