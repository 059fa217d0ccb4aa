/*
 * Sends the notification_marketing_open event under notification when get() is called, but only if
 * the opt-in flag given at construction is true. It returns whether the event was sent.
 */
package com.mitavio.booster.tracking;

import android.content.Context;

import com.mitavio.booster.deeplink.provider.Provider;
import com.lordavio.analytics.Analytics;

public class MarketingNotificationTask implements Provider<Boolean> {
    private final Context context;
    private final boolean marketingOptIn;

    @Override
    public Boolean get() {
        return trackMarketingOpen();
    }

    public MarketingNotificationTask(Context context, boolean marketingOptIn) {
        this.context = context;
        this.marketingOptIn = marketingOptIn;
    }

    public Boolean trackMarketingOpen() {
        boolean trackedVisit = false;

        // With opt-in false, nothing is sent and false is returned.
        if (marketingOptIn) {
            Analytics.trackEvent(context, "notification", "notification_marketing_open");
            trackedVisit = true;
        }

        return trackedVisit;
    }
}
