/*
 * Dagger factory for AppInvitePresenter: it holds one provider per constructor argument plus a
 * members injector, and get delegates to createPresenter. The static create method builds the
 * factory in the same way as the constructor.
 */
package com.mitavio.booster.presentation.main.cards.invite;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.ItemCheckProvider;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Every get() call builds a new AppInvitePresenter from the current provider values, and nothing is
 * cached here.
 */
public final class AppInvitePresenterFactory implements dagger.internal.Factory<AppInvitePresenter> {

    private final dagger.MembersInjector<AppInvitePresenter> membersInjector;
    private final javax.inject.Provider<CallScheduler> scheduler;
    private final javax.inject.Provider<BoolToStringProvider> boolToString;
    private final javax.inject.Provider<DeviceInfoProvider> deviceInfo;
    private final javax.inject.Provider<ItemCheckProvider> itemCheckProvider;
    private final javax.inject.Provider<AppPreferences> storage;

    /**
     * Each assert checks one argument only when JVM assertions are enabled; without them a null
     * provider is kept and the NullPointerException surfaces at the first createPresenter call.
     */
    public AppInvitePresenterFactory(dagger.MembersInjector<AppInvitePresenter> membersInjector, javax.inject.Provider<CallScheduler> scheduler, javax.inject.Provider<BoolToStringProvider> boolToString, javax.inject.Provider<DeviceInfoProvider> deviceInfo, javax.inject.Provider<ItemCheckProvider> itemCheckProvider, javax.inject.Provider<AppPreferences> storage) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert scheduler != null;
        this.scheduler = scheduler;
        assert boolToString != null;
        this.boolToString = boolToString;
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
        assert itemCheckProvider != null;
        this.itemCheckProvider = itemCheckProvider;
        assert storage != null;
        this.storage = storage;
    }

    /**
     * Each provider is read on every call, in the order of AppInvitePresenter's constructor
     * parameters: scheduler, boolToString, deviceInfo, itemCheckProvider, storage.
     */
    public AppInvitePresenter createPresenter() {
        // The presenter is constructed first. The membersInjector is then passed to dagger.internal.MembersInjectors.injectMembers
        // together with it, and that call's result is returned.
        return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AppInvitePresenter(scheduler.get(), boolToString.get(), deviceInfo.get(), itemCheckProvider.get(), storage.get()));
    }

    public static dagger.internal.Factory<AppInvitePresenter> create(dagger.MembersInjector<AppInvitePresenter> membersInjector, javax.inject.Provider<CallScheduler> scheduler, javax.inject.Provider<BoolToStringProvider> boolToString, javax.inject.Provider<DeviceInfoProvider> deviceInfo, javax.inject.Provider<ItemCheckProvider> itemCheckProvider, javax.inject.Provider<AppPreferences> storage) {
        return new AppInvitePresenterFactory(membersInjector, scheduler, boolToString, deviceInfo, itemCheckProvider, storage);
    }

    @Override
    public AppInvitePresenter get() {
        // The Provider entry point Dagger calls; it builds a new presenter on every call.
        return createPresenter();
    }
}
