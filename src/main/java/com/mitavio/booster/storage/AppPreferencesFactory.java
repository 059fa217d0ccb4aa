package com.mitavio.booster.storage;

import android.content.Context;

/**
 * Each get() call builds a new AppPreferences from the Context supplied by contextProvider. Nothing
 * is cached here.
 */
public final class AppPreferencesFactory implements dagger.internal.Factory<AppPreferences> {

    private final javax.inject.Provider<Context> contextProvider;

    public AppPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        // This check runs only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        return createAppPreferences();
    }

    public AppPreferences createAppPreferences() {
        return new AppPreferences(contextProvider.get());
    }

    public static dagger.internal.Factory<AppPreferences> create(javax.inject.Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }
}
