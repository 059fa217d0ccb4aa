package com.mitavio.booster.cache.providers;

import android.content.Context;


import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides DeviceInfoProvider as DeviceHashProvider; each get() builds a new one from what the providers return then.
 */
public final class DeviceHashProviderFactory implements Factory<DeviceInfoProvider> {
    private final Provider<Context> contextProvider;

    public DeviceHashProviderFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public DeviceInfoProvider get() {
        return new DeviceHashProvider(contextProvider.get());
    }

    public static Factory<DeviceInfoProvider> create(Provider<Context> contextProvider) {
        return new DeviceHashProviderFactory(contextProvider);
    }
}
