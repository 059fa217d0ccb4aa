/*
 * Routes analytics calls from the app to tracker handlers, and names the categories, actions and
 * parameter keys they use as nested string constants. All state is static, and init must run first
 * to create the subscription map and the handler list; before that, subscriptions are dropped and
 * track calls do nothing beyond counting. Activity start and stop go to every handler in the list.
 * Events reach only the handlers subscribed to the event's action string, and only while tracking
 * is enabled. Every event except the two automatic background ones also raises a per-launch action
 * counter, whether or not it was forwarded.
 */
package com.mitavio.booster.tracking;

import android.content.Context;

import com.mitavio.booster.R;
import com.mitavio.booster.tracking.trackers.GoogleAnalytics.GoogleTracker;
import com.mitavio.booster.tracking.trackers.Localytics.LocalyticsTracker;
import com.mitavio.booster.tracking.trackers.TrackerHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackerManager {

    // ---------------------------------------------------------
    // Localytics CONSTANTS
    // ----------------------------

    /**
     * Localytics event names and their parameters.
     */
    public static class Localytics {
        /**
         * Key for the Localytics tracker; Events below holds its event names and the other nested
         * classes hold parameter keys, such as MemoryStatus.PERCENTAGE.
         */
        public static final String NAME = "localytics";

        public static class Events {
            public static final String APP_LAUNCH = "app_launch";
            public static final String MEMORY_STATUS = "memory_status";
            public static final String CACHE_STATUS = "cache_status";
        }

        public static class AppLaunch {
            public static final String SOURCE = "source";
        }

        public static class MemoryStatus {
            public static final String PERCENTAGE = "percentage";
        }

        public static class CacheStatus {
            public static final String PERCENTAGE = "percentage";
        }
    }

    // ---------------------------------------------------------
    // CONSTANTS: Categories
    // ----------------------------

    public static class HelpCategory {
        /**
         * Events.DEEPLINK and EventDeepLink.DEEPLINK share the string deeplink, so the same text
         * serves as both an action name and a parameter key.
         */
        public static final String NAME = "open_help";

        public static class Events {
            public static final String DEEPLINK = "deeplink";
            public static final String SETTINGS = "settings";
        }

        public static class EventDeepLink {
            public static final String DEEPLINK = "deeplink";
        }
    }

    public static class ShareCategory {
        public static final String NAME = "share";

        public static class Events
        {
            public static final String CLICK_SHARE = "click_share";
            public static final String CLICK_LATER = "click_later";
            public static final String CLICK_NO_THANKS = "click_no_thanks";
        }
    }

    public static class HomeActivityCategory {
        public static final String NAME = "home_activity";

        public static class Events {
            public static final String CLICK_BUTTON = "click_button";
            public static final String CLICK_ILLUSTRATION = "click_illustration";
            public static final String VIDEO_NOT_AVAILABLE = "video_not_available";
        }
    }

    public static class RemoteSettingsCategory {
        public static final String NAME = "remote_settings";

        public static class Events {
            public static final String JSON_ID = "json_id";
        }

        public static class EventJsonId {
            public static final String VALUE = "value";
        }
    }

    public static class CustomInterstitialCategory {
        public static final String NAME = "custom_interstitial";

        public static class Events {
            /**
             * These three action strings equal those in DefaultInterstitialCategory; because
             * subscribers are keyed by action only, a handler subscribed to one of them receives
             * the events of both categories.
             */
            public static final String CLICK_INTERSTITIAL = "click_interstitial";
            public static final String SHOW_INTERSTITIAL = "show_interstitial";
            public static final String ATTEMPT_INTERSTITIAL = "attempt_interstitial";

        }

        public static class EventClickInterstitial {
            public static final String PACKAGE_NAME = "package_name";
        }

        public static class EventShowInterstitial {
            public static final String PACKAGE_NAME = "package_name";
        }
    }

    public static class DefaultInterstitialCategory {
        public static final String NAME = "default_interstitial";
        public static class Events {
            public static final String ATTEMPT_INTERSTITIAL = "attempt_interstitial";
            public static final String CLICK_INTERSTITIAL = "click_interstitial";
            public static final String SHOW_INTERSTITIAL = "show_interstitial";
        }
    }

    public static class AppCategory {
        public static final String NAME = "app";

        public static class Events {
            public static final String ACTIVATE_PAGE = "activate_page";
        }

        public static class EventActivatePage {
            public static final String PAGE_NAME = "page_name";
        }
    }

    public static class SettingsCategory {
        public static final String NAME = "settings";

        public static class Events {
            public static final String CHANGE = "change";
        }

        public static class EventChange {
            public static final String SETTINGS = "settings";
        }
    }

    public static class AppInfoCategory {
        public static final String NAME = "app_info";

        public static class Events {
            public static final String CLICK_MORE_DETAILS = "click_moreDetails";
            public static final String SHOW_FROM_LAUNCHER = "show_fromLauncher";
        }

        public static class EventClickMoreDetails {
            public static final String PACKAGE_NAME = "package_name";
        }
    }

    public static class SpecialOfferCategory {
        public static final String NAME = "special_offer";

        public static class Events {
            public static final String CLICK_SPECIAL_OFFER = "click_specialOffer";
        }
    }

    public static class UnusedAppsCategory {
        public static final String NAME = "unused_apps";

        public static class Events {
            public static final String CLICK_UNINSTALL = "click_uninstall";
            public static final String CLICK_APP_INFO = "click_appInfo";
        }

        /**
         * Plural key, unlike the package_name key of EventClickAppInfo; params are plain strings,
         * so the caller decides how several names are packed into one value.
         */
        public static class EventUninstall {
            public static final String PACKAGE_NAMES = "package_names";
        }

        public static class EventClickAppInfo {
            public static final String PACKAGE_NAME = "package_name";
        }
    }

    public static class ActionBarCategory {
        public static final String NAME = "action_bar";

        public static class Events {
            /**
             * Same string as SpecialOfferCategory.Events.CLICK_SPECIAL_OFFER, so clicks from both
             * categories reach the same subscribers.
             */
            public static final String CLICK_SPECIAL_OFFER = "click_specialOffer";
            public static final String SHOW_SPECIAL_OFFER = "show_specialOffer";
            public static final String CLICK_PROMO_APPS = "click_promoApps";
            public static final String SHOW_PROMO_APPS = "show_promoApps";
        }
    }

    public static class StickyBarCategory {
        public static final String NAME = "sticky_bar";

        public static class Events {
            public static final String CLICK_STORAGE = "click_storage";
            public static final String CLICK_MEMORY = "click_memory";
        }

        public static class EventClickStorage {
            public static final String FACTOR = "factor";
        }

        public static class EventClickMemory {
            public static final String FACTOR = "factor";
        }
    }

    public static class BackgroundCategory {
        /**
         * The two actions below, under this category, are the only pairs isAutomaticEvent reports,
         * so they never raise the action counter.
         */
        public static final String NAME = "background";

        public static class Events {
            public static final String AUTO_BOOST = "auto_boost";
            public static final String SHOW_ALERT = "show_alert";
        }

        public static class EventAutoBoost {
            public static final String VALUE = "value";
        }

        public static class EventShowAlert {
            public static final String TYPE = "type";
        }
    }

    public static class PromotedAppsCategory {
        public static final String NAME = "promoted_apps";

        public static class Events {
            public static final String SHOW_APPS = "show_apps";
        }

        public static class EventShowApps {
            public static final String CONNECTION_TYPE = "connection_type";
        }
    }

    public static class MemoryCategory {
        public static final String NAME = "memory";

        public static class Events {
            /**
             * CLICK_BOOST, CLICK_CLOSE_BANNER and CLICK_STATUS match the strings in
             * StorageCategory, and trackEvent looks subscribers up by action alone, so memory and
             * storage clicks share one subscriber list.
             */
            public static final String CLICK_BOOST = "click_boost";
            public static final String CLICK_CLOSE_BANNER = "click_closeBanner";
            public static final String CLICK_STATUS = "click_status";
        }

        public static class EventBoost {
            public static final String MEMORY_STATS = "memory_stats";
        }
    }

    public static class StorageCategory {
        public static final String NAME = "storage";

        public static class Events {
            public static final String CLICK_STATUS = "click_status";
            public static final String CLICK_BOOST = "click_boost";
            public static final String CLICK_CHECK = "click_check";
            public static final String CLICK_CLOSE_BANNER = "click_closeBanner";
        }

        public static class EventBoost {
            public static final String BOOST_FACTOR = "boost_factor";
        }
    }

    // ---------------------------------------------------------
    // Number of user action in this launch
    // ----------------------------
    protected static int actionCounter = 0;

    // ---------------------------------------------------------
    // Single subscription to events
    // ----------------------------
    protected static Map<String, List<TrackerHandler>> subscriptions;

    // ---------------------------------------------------------
    // List of available tracking handlers
    // ----------------------------
    protected static List<TrackerHandler> trackHandlers = null;

    /**
     * Boxed flag that every track method unboxes, so it must never be set to null; while it is
     * false nothing is forwarded, but the counter still advances.
     */
    protected static Boolean enableTracking = true;

    /**
     * Must be called before subscribeToEvent or any track call; calling it again replaces the map
     * and the list, which drops every earlier subscription.
     */
    public static void init(Context context) {
        subscriptions = new HashMap<String, List<TrackerHandler>>();
        trackHandlers = new ArrayList<TrackerHandler>();

        // add all the active tracker handlers
        trackHandlers.add(new GoogleTracker(context, R.xml.analytics));
        // Handlers are called in list order, so Google runs before Localytics for activity start
        // and stop.
        trackHandlers.add(new LocalyticsTracker());
    }

    /**
     * Adds the handler to the list for this action name; a pair already present is ignored,
     * because contains compares with equals. Before init the call does nothing and the
     * subscription is lost.
     */
    public static void subscribeToEvent(String event, TrackerHandler trackerHandler) {
        if (subscriptions != null) {
            List<TrackerHandler> subscribers = null;

            // The first subscriber for an event gets a new list, which the put below stores.
            if (subscriptions.containsKey(event)) {
                subscribers = subscriptions.get(event);
            } else {
                subscribers = new ArrayList<>();
            }

            if (subscribers != null && !subscribers.contains(trackerHandler)) {
                subscribers.add(trackerHandler);
                // For an existing list this put only re-stores the same object; it matters only
                // for a new list.
                subscriptions.put(event, subscribers);
            }
        }
    }

    /**
     * Returns null both before init and for an action nobody subscribed to; the track methods
     * treat either case as having no subscribers.
     */
    protected static List<TrackerHandler> getEventSubscribers(String event) {
        if (subscriptions != null) {
            return subscriptions.get(event);
        }

        return null;
    }


    // Enables or disables tracking for all handlers.
    public static void setTrackingEnabled(Boolean enabled) {
        // Applies to all later calls; subscriptions and the counter are kept while tracking is
        // disabled.
        enableTracking = enabled;
    }

    public static void trackStartActivity(Context context) {
        // These calls go to every handler created by init, not only to subscribers, and do nothing
        // before init or while tracking is off.
        if (trackHandlers != null && enableTracking) {
            for (TrackerHandler handler : trackHandlers) {
                handler.trackStartActivity(context);
            }
        }
    }

    public static void trackStopActivity(Context context) {
        if (trackHandlers != null && enableTracking) {
            for (TrackerHandler handler : trackHandlers) {
                handler.trackStopActivity(context);
            }
        }
    }

    public static void trackEvent(Context context, String category, String action) {
        // Subscribers are found by action only, and category is just passed on. Example:
        // trackEvent(ctx, storage, click_boost) also reaches handlers that subscribed to
        // click_boost for MemoryCategory.
        List<TrackerHandler> events = getEventSubscribers(action);

        if (events != null && enableTracking) {
            for (TrackerHandler handler : events) {
                handler.trackEvent(context, category, action);
            }
        }

        // Counted even when tracking is off or no handler is subscribed, so the counter reflects
        // user actions rather than delivered events.
        updateActionCounter(category, action);

    }

    public static void trackEvent(Context context, String category, String action, HashMap<String, String> params) {
        // Same routing as the three-argument form, with params passed unchanged to each
        // subscriber.
        List<TrackerHandler> events = getEventSubscribers(action);

        if (events != null && enableTracking) {
            for (TrackerHandler handler : events) {
                handler.trackEvent(context, category, action, params);
            }
        }

        updateActionCounter(category, action);
    }

    public static int getActionCounter() {
        return actionCounter;
    }

    /**
     * The counter is static and is set to zero only here, so it keeps growing across activities
     * until a caller resets it.
     */
    public static void resetActionCounter() {
        actionCounter = 0;
    }

    protected static void updateActionCounter(String category, String action) {
        // Example: (background, auto_boost) leaves the counter unchanged, while (memory,
        // click_boost) adds one.
        if (!isAutomaticEvent(category, action)) {
            actionCounter++;
        }
    }

    protected static boolean isAutomaticEvent(String category, String action) {

        // Matches only on exact equality of both strings; category must be non-null, and action
        // must be non-null too once category is background.
        if (category.compareTo(BackgroundCategory.NAME) == 0) {
            if (action.compareTo(BackgroundCategory.Events.AUTO_BOOST) == 0 ||
                    action.compareTo(BackgroundCategory.Events.SHOW_ALERT) == 0) {
                return true;
            }
        }

        return false;
    }
}
