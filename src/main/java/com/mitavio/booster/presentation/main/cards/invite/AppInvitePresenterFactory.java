package com.mitavio.booster.presentation.main.cards.invite;

import com.mitavio.booster.cache.providers.BoolToStringProvider;
import com.mitavio.booster.cache.providers.DeviceInfoProvider;
import com.mitavio.booster.cache.providers.ItemCheckProvider;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.rx.scheduling.CallScheduler;

/**
 * Every b() call builds a new AppInvitePresenter from the current provider values, and nothing is
 * cached here.
 */
public final class AppInvitePresenterFactory implements a.a.b_2<AppInvitePresenter> {

    private final a.b_2<AppInvitePresenter> membersInjector;
    private final c.a.a_2<CallScheduler> scheduler;
    private final c.a.a_2<BoolToStringProvider> boolToString;
    private final c.a.a_2<DeviceInfoProvider> deviceInfo;
    private final c.a.a_2<ItemCheckProvider> itemCheckProvider;
    private final c.a.a_2<AppPreferences> storage;

    public AppInvitePresenterFactory(a.b_2<AppInvitePresenter> membersInjector, c.a.a_2<CallScheduler> scheduler, c.a.a_2<BoolToStringProvider> boolToString, c.a.a_2<DeviceInfoProvider> deviceInfo, c.a.a_2<ItemCheckProvider> itemCheckProvider, c.a.a_2<AppPreferences> storage) {
        // These asserts are effective only with assertions enabled. Without them, a null argument
        // is stored and fails later, inside createPresenter.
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

    public AppInvitePresenter createPresenter() {
        // The presenter is constructed first. The membersInjector is then passed to a.a.c_2.a
        // together with it, and that call's result is returned.
        return a.a.c_2.a(membersInjector, new AppInvitePresenter(scheduler.b(), boolToString.b(), deviceInfo.b(), itemCheckProvider.b(), storage.b()));
    }

    public static a.a.b_2<AppInvitePresenter> create(a.b_2<AppInvitePresenter> membersInjector, c.a.a_2<CallScheduler> scheduler, c.a.a_2<BoolToStringProvider> boolToString, c.a.a_2<DeviceInfoProvider> deviceInfo, c.a.a_2<ItemCheckProvider> itemCheckProvider, c.a.a_2<AppPreferences> storage) {
        return new AppInvitePresenterFactory(membersInjector, scheduler, boolToString, deviceInfo, itemCheckProvider, storage);
    }

    @Override
    public AppInvitePresenter b() {
        return createPresenter();
    }
}
