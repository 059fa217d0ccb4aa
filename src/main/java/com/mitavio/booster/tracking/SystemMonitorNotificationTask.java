/*
 * Sends a notification_systemmonitor_open event, with the given level as its only parameter, each
 * time get() is called. It returns true when the event was sent.
 */
package com.mitavio.booster.tracking;

import android.content.Context;

import com.mitavio.booster.deeplink.provider.Provider;
import com.lordavio.analytics.Analytics;

import java.util.Map;

public class SystemMonitorNotificationTask implements Provider<Boolean> {
    private final Context context;
    private final String level;

    @Override
    public Boolean get() {
        return trackSystemMonitorOpen();
    }

    public SystemMonitorNotificationTask(Context context, String level) {
        this.context = context;
        this.level = level;
    }

    public Boolean trackSystemMonitorOpen() {
        boolean trackedNotification = false;

        // A null or empty level skips tracking and returns false, so the event never carries a
        // blank level.
        if (level != null && !level.isEmpty()) {
            Map<String, Object> params = new android.support.v4.util.ArrayMap<>();
            params.put("level", level);
            Analytics.trackEventWithParams(context, "notification", "notification_systemmonitor_open", params);
            trackedNotification = true;
        }

        return trackedNotification;
    }
}
