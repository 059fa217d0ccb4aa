package com.mitavio.booster.tracking;

import a.a.b_2;
import android.content.Context;
import c.a.a_2;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.storage.AppPreferences;

/**
 * Each b() call builds a fresh task. Context, storage and use case are pulled from their providers
 * at that moment, not at construction.
 */
public final class AppLaunchTaskFactory implements b_2<AppLaunchTask> {
    private final a_2<Context> contextProvider;
    private final a_2<AppPreferences> storageProvider;
    private final a_2<LoadSettingsUseCase> purchaseRepositoryProvider;

    @Override
    public AppLaunchTask b() {
        return createTask();
    }

    public AppLaunchTaskFactory(a_2<Context> contextProvider, a_2<AppPreferences> storageProvider, a_2<LoadSettingsUseCase> purchaseRepositoryProvider) {
        // These asserts run only with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert purchaseRepositoryProvider != null;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    }

    public AppLaunchTask createTask() {
        return new AppLaunchTask(contextProvider.b(), storageProvider.b(), purchaseRepositoryProvider.b());
    }

    /**
     * Static entry point returning the factory behind the b_2 interface.
     */
    public static b_2<AppLaunchTask> create(a_2<Context> contextProvider, a_2<AppPreferences> storageProvider, a_2<LoadSettingsUseCase> purchaseRepositoryProvider) {
        return new AppLaunchTaskFactory(contextProvider, storageProvider, purchaseRepositoryProvider);
    }
}
