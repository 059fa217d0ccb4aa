/*
 * Routes analytics events to trackers keyed by event category and label, and calls listeners
 * around each dispatch. register fills the shared static tracker list and key map from an
 * EventRegistry. trackEvent, trackEventWithParams and trackEventWithValue look up matching
 * trackers through getTrackers and forward the call to each one. Registration must come first,
 * since an event whose key was never registered reaches no tracker. startTrackers and stopTrackers
 * walk the whole tracker list.
 */
package com.lordavio.analytics;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Analytics {

    /**
     * One entry per registered TrackerConfig, in registration order, used by startTrackers and
     * stopTrackers; registering the same tracker twice lists it twice.
     */
    protected static final List<AnalyticsTracker> trackers = new ArrayList<>();
    /**
     * Maps each EventKey to the trackers registered under it; a tracker registered for several
     * keys appears in several lists.
     */
    protected static final ArrayMap<EventKey, List<AnalyticsTracker>> trackersByKey = new ArrayMap<>();
    protected static final List<EventListener> listeners = new ArrayList<>();
    /**
     * Checked by start, stop and all three track methods; when false, they do nothing, including
     * listener callbacks.
     */
    protected static Boolean enabled = true;

    /**
     * Synchronized on the class. Each call appends to what is already registered rather than
     * replacing it, and a null registry or null lists add nothing.
     */
    public synchronized static void register(EventRegistry eventRegistry) {
        List<TrackerConfig> events = null;

        if (eventRegistry != null) {
            events = eventRegistry.getEvents();
        }

        if (events != null) {
            for (int i = 0, eventsSize = events.size(); i < eventsSize; i++) {
                TrackerConfig event = events.get(i);
                AnalyticsTracker tracker = event.getTracker();

                for (int j = 0, keysSize = event.getEventKeys().size(); j < keysSize; j++) {
                    EventKey key = event.getEventKeys().get(j);
                    List<AnalyticsTracker> eventTrackers;

                    // The key's list is created on first use; a later config with an equal key
                    // appends to the same list.
                    if (!trackersByKey.containsKey(key)) {
                        eventTrackers = new ArrayList<>();
                        trackersByKey.put(key, eventTrackers);
                    } else {
                        eventTrackers = trackersByKey.get(key);
                    }

                    eventTrackers.add(tracker);
                }

                trackers.add(tracker);
            }
        }

        List<EventListener> listeners = null;

        if (eventRegistry != null) {
            listeners = eventRegistry.getListeners();
        }
        // Listeners are appended even when the registry has no events.
        addListeners(listeners);
    }

    private static void addListeners(List<EventListener> listeners) {
        if (listeners != null && listeners.size() > 0) {
            Analytics.listeners.addAll(listeners);
        }
    }

    /**
     * Merges trackers registered for the category alone with those for the exact category and
     * label, so a category-only key matches any label. Example: ("ui", "tap") reaches the trackers
     * of ("ui") and then those of ("ui", "tap"). With a null label, both lookups use keys equal to
     * ("ui"), so those trackers appear twice. A tracker registered under both keys is likewise
     * called twice. Returns a new list, empty when nothing matches.
     */
    protected static List<AnalyticsTracker> getTrackers(String category, String label) {
        List<AnalyticsTracker> list = new ArrayList<>();

        List<AnalyticsTracker> categoryTrackers = getTrackersFor(new EventKey(category));

        if (categoryTrackers != null) {
            list.addAll(categoryTrackers);
        }

        List<AnalyticsTracker> keyTrackers = getTrackersFor(new EventKey(category, label));

        if (keyTrackers != null) {
            list.addAll(keyTrackers);
        }

        return list;
    }

    private static List<AnalyticsTracker> getTrackersFor(EventKey eventKey) {
        return trackersByKey.get(eventKey);
    }

    /**
     * Calls start in registration order; a tracker registered by several configs is started once
     * per registration.
     */
    public static void startTrackers(Context context) {
        if (trackers != null && enabled) {
            for (int i = 0, size = trackers.size(); i < size; i++) {
                AnalyticsTracker analyticsTracker = trackers.get(i);
                analyticsTracker.start(context);
            }
        }
    }

    public static void stopTrackers(Context context) {
        if (trackers != null && enabled) {
            for (int i = 0, size = trackers.size(); i < size; i++) {
                AnalyticsTracker analyticsTracker = trackers.get(i);
                analyticsTracker.stop(context);
            }
        }
    }

    /**
     * onBeforeEvent runs before any tracker and onAfterEvent after all of them, with listeners in
     * the order they were added. A tracker that throws skips the remaining trackers and the after
     * callbacks.
     */
    public static void trackEvent(Context context, String category, String label) {
        List<AnalyticsTracker> categoryTrackers = getTrackers(category, label);
        if (categoryTrackers != null && enabled) {
            notifyBeforeEvent(category, label);
            for (int i = 0, size = categoryTrackers.size(); i < size; i++) {
                AnalyticsTracker analyticsTracker = categoryTrackers.get(i);
                analyticsTracker.track(context, category, label);
            }
            notifyAfterEvent(category, label);
        }
    }

    private static void notifyAfterEvent(String category, String label) {
        for (EventListener eventListener: listeners) {
            eventListener.onAfterEvent(category, label);
        }
    }

    private static void notifyBeforeEvent(String category, String label) {
        for (EventListener eventListener: listeners) {
            eventListener.onBeforeEvent(category, label);
        }
    }

    public static void trackEventWithParams(Context context, String category, String label,
                                            Map<String, Object> eventParams) {
        List<AnalyticsTracker> categoryTrackers = getTrackers(category, label);
        if (categoryTrackers != null && enabled) {
            notifyBeforeEvent(category, label);
            for (int i = 0, size = categoryTrackers.size(); i < size; i++) {
                AnalyticsTracker analyticsTracker = categoryTrackers.get(i);
                analyticsTracker.trackWithParams(context, category, label, eventParams);
            }
            notifyAfterEvent(category, label);
        }
    }

    /**
     * Passes value to trackTiming and, unlike the other track methods, notifies no listeners.
     */
    public static void trackEventWithValue(Context context, String category, String label,
                                           long value) {
        List<AnalyticsTracker> categoryTrackers = getTrackers(category, label);
        if (categoryTrackers != null && enabled) {
            for (int i = 0, size = categoryTrackers.size(); i < size; i++) {
                AnalyticsTracker analyticsTracker = categoryTrackers.get(i);
                analyticsTracker.trackTiming(context, category, label, value);
            }
        }
    }
}
