/*
 * Dagger factory that builds a new InstalledAppsScanner on every get call, using the Context from
 * the injected provider. No instance is cached, so callers holding one scanner do not share it
 * with others.
 */
package com.mitavio.booster.usage.scan;

import android.content.Context;

public final class InstalledAppsScannerFactory implements dagger.internal.Factory<InstalledAppsScanner> {
    private final javax.inject.Provider<Context> contextProvider;

    public InstalledAppsScannerFactory(javax.inject.Provider<Context> contextProvider) {
        // Java asserts run only when assertions are enabled; otherwise a null provider fails
        // later, in createScanner.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public InstalledAppsScanner get() {
        return createScanner();
    }

    public InstalledAppsScanner createScanner() {
        return new InstalledAppsScanner(contextProvider.get());
    }

    public static dagger.internal.Factory<InstalledAppsScanner> create(javax.inject.Provider<Context> contextProvider) {
        return new InstalledAppsScannerFactory(contextProvider);
    }

}
