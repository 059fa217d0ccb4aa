package com.mitavio.booster.rater;

import android.content.Context;

/**
 * Each call builds a new instance, which rereads the preferences when constructed.
 */
public final class AppRaterPreferencesFactory implements a.a.b_2<AppRaterPreferences> {
    private final c.a.a_2<Context> contextProvider;

    public AppRaterPreferencesFactory(c.a.a_2<Context> contextProvider) {
        // This check is active only with assertions enabled. A null provider otherwise fails in
        // createPreferences.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppRaterPreferences b() {
        return createPreferences();
    }

    public AppRaterPreferences createPreferences() {
        return new AppRaterPreferences(contextProvider.b());
    }

    public static a.a.b_2<AppRaterPreferences> create(c.a.a_2<Context> contextProvider) {
        return new AppRaterPreferencesFactory(contextProvider);
    }

}
