/*
 * Dagger factory binding CacheRecordProvider to InvitationCountProvider. It holds only the
 * repository provider, asks it at every get(), and keeps no built provider.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.AppDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides CacheRecordProvider as InvitationCountProvider; each get() builds a new one from what the providers return then.
 */
public final class InvitationCountProviderFactory implements Factory<CacheRecordProvider> {
    private final Provider<AppDataSource> promoCodeRepositoryProvider;

    public InvitationCountProviderFactory(Provider<AppDataSource> promoCodeRepositoryProvider) {
        // This assert is checked only when assertions are enabled. Otherwise a null provider gets
        // in and fails with a NullPointerException at get().
        assert promoCodeRepositoryProvider != null;
        this.promoCodeRepositoryProvider = promoCodeRepositoryProvider;
    }

    @Override public CacheRecordProvider get() {
        return new InvitationCountProvider(promoCodeRepositoryProvider.get());
    }

    public static Factory<CacheRecordProvider> create(Provider<AppDataSource> promoCodeRepositoryProvider) {
        return new InvitationCountProviderFactory(promoCodeRepositoryProvider);
    }
}
