package com.mitavio.booster.cache.providers;

import com.mitavio.booster.storage.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides CacheWriter as ActivationWriter; each get() builds a new one from what the providers return then.
 */
public final class ActivationWriterFactory implements Factory<CacheWriter> {
    private final Provider<AppPreferences> storageProvider;

    public ActivationWriterFactory(Provider<AppPreferences> storageProvider) {
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override public CacheWriter get() {
        return new ActivationWriter(storageProvider.get());
    }

    public static Factory<CacheWriter> create(Provider<AppPreferences> storageProvider) {
        return new ActivationWriterFactory(storageProvider);
    }
}
