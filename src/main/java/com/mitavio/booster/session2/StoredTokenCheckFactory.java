/*
 * Dagger-style factory that builds a new StoredTokenCheck on every get() or createCheck() call.
 * AppPreferences is read from the provider at that moment, not at construction.
 */
package com.mitavio.booster.session2;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.mitavio.booster.storage.AppPreferences;

public final class StoredTokenCheckFactory implements Factory<StoredTokenCheck> {
    private final Provider<AppPreferences> storageProvider;

    @Override
    public StoredTokenCheck get() {
        return createCheck();
    }

    public StoredTokenCheckFactory(Provider<AppPreferences> storageProvider) {
        // This check runs only when Java assertions are enabled. Otherwise a null provider is
        // accepted here and fails on the first createCheck.
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public StoredTokenCheck createCheck() {
        return new StoredTokenCheck(storageProvider.get());
    }

    public static Factory<StoredTokenCheck> create(Provider<AppPreferences> storageProvider) {
        return new StoredTokenCheckFactory(storageProvider);
    }
}
