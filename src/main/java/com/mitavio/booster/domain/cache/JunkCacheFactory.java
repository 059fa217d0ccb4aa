/*
 * Dagger factory that builds a new JunkCache on every get(), taking the AppPreferences from the
 * injected provider at that moment.
 */
package com.mitavio.booster.domain.cache;

import com.mitavio.booster.storage.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JunkCacheFactory implements Factory<JunkCache> {

    private final Provider<AppPreferences> storageProvider;

    public JunkCacheFactory(Provider<AppPreferences> storageProvider) {
        // The assert only fires when JVM assertions are enabled, so in normal runs a null provider
        // fails later, in get().
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public JunkCache get() {
        return new JunkCache(storageProvider.get());
    }

    public static Factory<JunkCache> create(Provider<AppPreferences> storageProvider) {
        return new JunkCacheFactory(storageProvider);
    }
}
