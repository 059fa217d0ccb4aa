/*
 * Dagger factory that builds a new AppRaterPreferences on every get call, using the Context from
 * the injected provider. Because the constructor reads SharedPreferences, each call rereads the
 * stored values.
 */
package com.mitavio.booster.rater;

import android.content.Context;

public final class AppRaterPreferencesFactory implements dagger.internal.Factory<AppRaterPreferences> {
    private final javax.inject.Provider<Context> contextProvider;

    public AppRaterPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider fails
        // later, in createPreferences.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppRaterPreferences get() {
        return createPreferences();
    }

    public AppRaterPreferences createPreferences() {
        return new AppRaterPreferences(contextProvider.get());
    }

    public static dagger.internal.Factory<AppRaterPreferences> create(javax.inject.Provider<Context> contextProvider) {
        return new AppRaterPreferencesFactory(contextProvider);
    }

}
