package com.mitavio.booster.domain.startup;

import com.mitavio.booster.deeplink.provider.Provider;

/**
 * What the main screen runs once it has been created: the push action bound by PushActionModule
 * (AppLaunchTask, which tracks the app launch).
 */
public class StartupAction {

    private final Provider action;

    public StartupAction(Provider action) {
        this.action = action;
    }

    public void execute() {
        action.get();
    }
}
