package com.mitavio.booster.storage;

import android.content.Context;

/**
 * Each b() call builds a new AppPreferences from the Context supplied by contextProvider. Nothing
 * is cached here.
 */
public final class AppPreferencesFactory implements a.a.b_2<AppPreferences> {

    private final c.a.a_2<Context> contextProvider;

    public AppPreferencesFactory(c.a.a_2<Context> contextProvider) {
        // This check runs only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences b() {
        return createAppPreferences();
    }

    public AppPreferences createAppPreferences() {
        return new AppPreferences(contextProvider.b());
    }

    public static a.a.b_2<AppPreferences> create(c.a.a_2<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }
}
