/*
 * Dagger factory that binds FilteredListProvider. The constructor and create only keep the
 * repository provider, and the FileDataSource is fetched when get() runs.
 */
package com.mitavio.booster.cache.providers;

import com.mitavio.booster.data.source.repository.FileDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides FilteredListProvider as ReferralListProvider; each get() builds a new one from what the providers return then.
 */
public final class ReferralListProviderFactory implements Factory<FilteredListProvider> {
    private final Provider<FileDataSource> referralRepositoryProvider;

    public ReferralListProviderFactory(Provider<FileDataSource> referralRepositoryProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider is kept and
        // fails on the first get().
        assert referralRepositoryProvider != null;
        this.referralRepositoryProvider = referralRepositoryProvider;
    }

    @Override public FilteredListProvider get() {
        // Nothing is cached, so each call may yield a different provider object.
        return new ReferralListProvider(referralRepositoryProvider.get());
    }

    public static Factory<FilteredListProvider> create(Provider<FileDataSource> referralRepositoryProvider) {
        return new ReferralListProviderFactory(referralRepositoryProvider);
    }
}
