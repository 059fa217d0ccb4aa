/*
 * Lets AppLaunchTask be injected as a deeplink Provider by returning it unchanged.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.tracking.AppLaunchTask;

public class PushActionModule {

    public Provider bind(AppLaunchTask appLaunch) {
        return appLaunch;
    }

}
