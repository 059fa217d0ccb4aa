package com.mitavio.booster.usage.scan;

import android.content.Context;

/**
 * Every call builds a new scanner. Nothing is cached between calls.
 */
public final class InstalledAppsScannerFactory implements a.a.b_2<InstalledAppsScanner> {
    private final c.a.a_2<Context> contextProvider;

    public InstalledAppsScannerFactory(c.a.a_2<Context> contextProvider) {
        // This check runs only when JVM assertions are enabled. Otherwise a null provider fails
        // later, in createScanner.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public InstalledAppsScanner b() {
        return createScanner();
    }

    public InstalledAppsScanner createScanner() {
        return new InstalledAppsScanner(contextProvider.b());
    }

    public static a.a.b_2<InstalledAppsScanner> create(c.a.a_2<Context> contextProvider) {
        return new InstalledAppsScannerFactory(contextProvider);
    }

}
