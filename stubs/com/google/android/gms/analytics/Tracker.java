// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics 10/11): holds the
// tracker-wide values (tracking id, screen name) and adds them to every hit it sends; sent hits go
// to GoogleAnalytics' local store.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> values = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    synchronized void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(values);
        }
        if (params != null) {
            hit.putAll(params);
        }
        analytics.storeHit(hit);
    }
}
