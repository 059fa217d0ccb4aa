// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics 10/11).
// Trackers put their hits in this instance's local store; dispatchLocalHits() dispatches the stored
// hits. With no Analytics service to send them to, dispatched hits are logged and dropped.
// newTracker(int) reads the tracker configuration XML like the real one (ga_trackingId -> &tid).
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final List<Map<String, String>> localHits = new ArrayList<>();

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new GoogleAnalytics(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Only ga_trackingId is read here; the real one also applies keys such as ga_sampleFrequency
     * and ga_autoActivityTracking.
     */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker(this);
        String trackingId = readTrackingId(configResId);
        if (trackingId != null) {
            tracker.set("&tid", trackingId);
        }
        return tracker;
    }

    /**
     * Stored hits are only logged and cleared here, where the real SDK sends them to Google
     * Analytics.
     */
    public void dispatchLocalHits() {
        synchronized (localHits) {
            Log.i("GAv4", "Dispatched " + localHits.size() + " hits");
            localHits.clear();
        }
    }

    void storeHit(Map<String, String> hit) {
        synchronized (localHits) {
            localHits.add(hit);
        }
    }

    /** Reads <string name="ga_trackingId"> from the tracker configuration resource. */
    private String readTrackingId(int configResId) {
        XmlResourceParser parser;
        try {
            parser = context.getResources().getXml(configResId);
        } catch (Resources.NotFoundException e) {
            Log.w("GAv4", "Tracker configuration resource not found: " + configResId);
            return null;
        }
        try {
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = "string".equals(parser.getName()) ? parser.getAttributeValue(null, "name") : null;
                } else if (event == XmlPullParser.TEXT && "ga_trackingId".equals(name)) {
                    return parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    name = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("GAv4", "Error parsing tracker configuration", e);
        } finally {
            parser.close();
        }
        return null;
    }
}
