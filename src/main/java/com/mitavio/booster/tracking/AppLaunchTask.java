/*
 * Records an app launch and runs on each get(). It sends a batch event named first_launch or
 * app_launch, sends an appsflyer AppsOpen event with a fixed revenue value when shouldTrackRevenue
 * holds, and then clears the first-run flag.
 */
package com.mitavio.booster.tracking;

import android.content.Context;

import com.mitavio.booster.billing.FeatureGate;
import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.domain.model.AppId;
import com.mitavio.booster.domain.settings.LoadSettingsUseCase;
import com.mitavio.booster.storage.AppPreferences;
import com.lordavio.analytics.Analytics;

import java.util.Map;

public class AppLaunchTask implements Provider<Void> {
    private final Context context;
    private final AppPreferences storage;
    private final LoadSettingsUseCase purchaseRepository;

    @Override
    public Void get() {
        return trackAppLaunch();
    }

    public AppLaunchTask(Context context, AppPreferences storage, LoadSettingsUseCase purchaseRepository) {
        this.context = context;
        this.storage = storage;
        this.purchaseRepository = purchaseRepository;
    }

    public Void trackAppLaunch() {
        String eventName = storage.isFirstRun() ? "first_launch" : "app_launch";
        Analytics.trackEvent(context, "batch", eventName);

        if (shouldTrackRevenue()) {
            Map<String, Object> params = new android.support.v4.util.ArrayMap<>();
            params.put("af_revenue", 0.00663f);
            Analytics.trackEventWithParams(context, "appsflyer", "AppsOpen", params);
        }

        // The flag is cleared only after both events are sent. Clearing it earlier would turn the
        // first launch into app_launch.
        storage.setFirstRun(false);

        return null;
    }

    private boolean shouldTrackRevenue() {
        // Blocks the calling thread until the settings use case emits its first value. Revenue is
        // tracked only when that value is an AppId and the no-ads feature is not unlocked.
        return purchaseRepository.toObservable(null).toBlocking().first() instanceof AppId
                && !FeatureGate.isNoAdsUnlocked(context, storage);
    }
}
