/*
 * Dagger factory binding BoolToStringProvider to CurrentUserIdProvider. create and the constructor
 * are equivalent, and each get() asks the auth provider anew.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides BoolToStringProvider as CurrentUserIdProvider; each get() builds a new one from what the providers return then.
 */
public final class CurrentUserIdProviderFactory implements Factory<BoolToStringProvider> {
    private final Provider<SecurityDataSource> authRepositoryProvider;

    public CurrentUserIdProviderFactory(Provider<SecurityDataSource> authRepositoryProvider) {
        // Without assertions enabled this check is skipped. A null provider is then stored and
        // throws a NullPointerException at the first get().
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override public BoolToStringProvider get() {
        return new CurrentUserIdProvider(authRepositoryProvider.get());
    }

    public static Factory<BoolToStringProvider> create(Provider<SecurityDataSource> authRepositoryProvider) {
        return new CurrentUserIdProviderFactory(authRepositoryProvider);
    }
}
