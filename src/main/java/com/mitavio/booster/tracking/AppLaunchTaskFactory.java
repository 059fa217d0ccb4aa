package com.mitavio.booster.tracking;

import dagger.internal.Factory;
import android.content.Context;
import javax.inject.Provider;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.storage.AppPreferences;

/**
 * Each get() call builds a fresh task. Context, storage and use case are pulled from their providers
 * at that moment, not at construction.
 */
public final class AppLaunchTaskFactory implements Factory<AppLaunchTask> {
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> storageProvider;
    private final Provider<LoadSettingsUseCase> purchaseRepositoryProvider;

    @Override
    public AppLaunchTask get() {
        return createTask();
    }

    public AppLaunchTaskFactory(Provider<Context> contextProvider, Provider<AppPreferences> storageProvider, Provider<LoadSettingsUseCase> purchaseRepositoryProvider) {
        // These asserts run only with assertions enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert purchaseRepositoryProvider != null;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    }

    public AppLaunchTask createTask() {
        return new AppLaunchTask(contextProvider.get(), storageProvider.get(), purchaseRepositoryProvider.get());
    }

    /**
     * Static entry point returning the factory behind the Factory interface.
     */
    public static Factory<AppLaunchTask> create(Provider<Context> contextProvider, Provider<AppPreferences> storageProvider, Provider<LoadSettingsUseCase> purchaseRepositoryProvider) {
        return new AppLaunchTaskFactory(contextProvider, storageProvider, purchaseRepositoryProvider);
    }
}
