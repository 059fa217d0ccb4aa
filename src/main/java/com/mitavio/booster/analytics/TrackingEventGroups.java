/*
 * Builds fixed lists of EventKey values, one list per analytics destination. There is a broad core
 * list, a single appsflyer key, the batch key plus one notification event, and a single firebase
 * key. Each call builds and returns a new ArrayList, so a caller that changes its list does not
 * affect later calls.
 */
package com.mitavio.booster.analytics;

import com.lordavio.analytics.EventKey;

import java.util.ArrayList;
import java.util.List;

public class TrackingEventGroups {
    /**
     * Returns 23 single-argument keys in a fixed order, with no duplicates. The name
     * special_offer_reminder is a separate key from special_offer.
     */
    public static List<EventKey> getCoreEvents() {
        List<EventKey> eventKeys = new ArrayList<>();

        eventKeys.add(new EventKey("background"));
        eventKeys.add(new EventKey("sticky_bar"));
        eventKeys.add(new EventKey("in_app_purchase"));
        eventKeys.add(new EventKey("app_info"));
        eventKeys.add(new EventKey("settings"));
        eventKeys.add(new EventKey("open_help"));
        eventKeys.add(new EventKey("dashboard"));
        eventKeys.add(new EventKey("request_permissions"));
        eventKeys.add(new EventKey("special_offer_reminder"));
        eventKeys.add(new EventKey("board_notification"));
        eventKeys.add(new EventKey("board_post"));
        eventKeys.add(new EventKey("easterEgg"));
        eventKeys.add(new EventKey("app"));
        eventKeys.add(new EventKey("tips"));
        eventKeys.add(new EventKey("special_offer"));
        eventKeys.add(new EventKey("notification"));
        eventKeys.add(new EventKey("welcome"));
        eventKeys.add(new EventKey("appratr"));
        eventKeys.add(new EventKey("engage_cards"));
        eventKeys.add(new EventKey("cross_promotion"));
        eventKeys.add(new EventKey("ad"));
        eventKeys.add(new EventKey("onboarding"));
        eventKeys.add(new EventKey("whatsapp"));

        return eventKeys;
    }

    public static List<EventKey> getAppsFlyerEvents() {
        List<EventKey> eventKeys = new ArrayList<>();

        eventKeys.add(new EventKey("appsflyer"));

        return eventKeys;
    }

    /**
     * Unlike the other groups, this one mixes a single-argument key with a two-argument one.
     */
    public static List<EventKey> getBatchEvents() {
        List<EventKey> eventKeys = new ArrayList<>();

        eventKeys.add(new EventKey("batch"));
        // Passes the same notification and notification_marketing_open pair that
        // MarketingNotificationTask hands to Analytics.trackEvent. The core list separately holds
        // notification on its own.
        eventKeys.add(new EventKey("notification", "notification_marketing_open"));

        return eventKeys;
    }

    public static List<EventKey> getFirebaseEvents() {
        List<EventKey> eventKeys = new ArrayList<>();

        eventKeys.add(new EventKey("firebase"));

        return eventKeys;
    }
}
