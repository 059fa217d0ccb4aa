// Stand-in for the AppsFlyer SDK 4.x (com.appsflyer.AppsFlyerLib): the process-wide tracker. It keeps the
// dev key and the in-app events it tracks (logging each), and, like the real SDK, tracks nothing before
// startTracking has given it a dev key. The device ids and the uninstall-tracking sender are not needed,
// since nothing is sent.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;
    private int launches;
    private final List<Event> trackedEvents = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /** Sets the dev key and tracks the app launch. */
    public synchronized void startTracking(Application application, String devKey) {
        if (devKey == null) {
            Log.w(TAG, "ERROR: AppsFlyer's SDK cannot send any event without providing DevKey.");
            return;
        }
        this.devKey = devKey;
        launches++;
        Log.i(TAG, "Launch tracked (" + launches + ")");
    }

    /** Keeps the event with a copy of its values. */
    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (devKey == null) {
            Log.w(TAG, "[TrackEvent] AppsFlyer's SDK cannot send any event without providing DevKey.");
            return;
        }
        Map<String, Object> values = eventValues == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(eventValues));
        trackedEvents.add(new Event(eventName, values));
        Log.i(TAG, "Tracked event " + eventName + " " + values);
    }

    /** Uninstall tracking through push messages sent to this GCM/FCM sender. */
    public synchronized void enableUninstallTracking(String senderId) {
    }

    public synchronized void setImeiData(String imei) {
    }

    public synchronized void setAndroidIdData(String androidId) {
    }

    private static final class Event {
        final String name;
        final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
