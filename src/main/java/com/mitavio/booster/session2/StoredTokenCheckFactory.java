package com.mitavio.booster.session2;

import a.a.b_2;
import c.a.a_2;
import com.mitavio.booster.storage.AppPreferences;

/**
 * Each call builds a new check, reading AppPreferences from the provider at that moment.
 */
public final class StoredTokenCheckFactory implements b_2<StoredTokenCheck> {
    private final a_2<AppPreferences> storageProvider;

    @Override
    public StoredTokenCheck b() {
        return createCheck();
    }

    public StoredTokenCheckFactory(a_2<AppPreferences> storageProvider) {
        // This assert runs only with assertions enabled.
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    public StoredTokenCheck createCheck() {
        return new StoredTokenCheck(storageProvider.b());
    }

    public static b_2<StoredTokenCheck> create(a_2<AppPreferences> storageProvider) {
        return new StoredTokenCheckFactory(storageProvider);
    }
}
