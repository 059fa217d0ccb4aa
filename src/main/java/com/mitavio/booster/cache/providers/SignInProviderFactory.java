/*
 * Dagger factory that binds AuthTokenProvider. The constructor and create only keep the repository
 * provider, and the SecurityDataSource is fetched when get() runs.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.SecurityDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides AuthTokenProvider as SignInProvider; each get() builds a new one from what the providers return then.
 */
public final class SignInProviderFactory implements Factory<AuthTokenProvider> {
    private final Provider<SecurityDataSource> authRepositoryProvider;

    public SignInProviderFactory(Provider<SecurityDataSource> authRepositoryProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider fails on the
        // first get().
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override public AuthTokenProvider get() {
        // Nothing is cached, so each call may yield a different provider object.
        return new SignInProvider(authRepositoryProvider.get());
    }

    public static Factory<AuthTokenProvider> create(Provider<SecurityDataSource> authRepositoryProvider) {
        return new SignInProviderFactory(authRepositoryProvider);
    }
}
