// Stand-in for com.sdk.config.RemoteConfigManager, the remote-config part of an unidentified
// third-party SDK ("com.sdk") that the app reaches through getInstance(). Its defaults resource uses
// Firebase Remote Config's format (<defaultsMap><entry><key>..</key><value>..</value></entry>..),
// so it is taken to sit on Firebase Remote Config; like FirebaseRemoteConfig.setDefaults(int) it
// reads the resource through the default FirebaseApp's application context (the app initializes
// FirebaseApp just before calling setDefaults). No values are fetched (there is no remote config
// server here): the getters answer the defaults, and for a missing key Firebase's static defaults
// ("" / 0 / false); setDefaults(Map), like Firebase's, replaces the defaults with the given values.
// Values are converted like Firebase's: a long that does not parse is 0; a boolean is true for
// 1/true/t/yes/y/on and false otherwise (case-insensitive).
package com.sdk.config;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RemoteConfigManager {

    private static final String TAG = "RemoteConfigManager";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static RemoteConfigManager instance;

    private volatile Map<String, String> defaults = Collections.emptyMap();

    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** Replaces the defaults with those of the given XML resource. */
    public void setDefaults(int resourceId) {
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        XmlResourceParser parser = app.getApplicationContext().getResources().getXml(resourceId);
        Map<String, String> values = new HashMap<>();
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has no key or value: skipped");
                        }
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Could not parse the defaults XML", e);
        } finally {
            parser.close();
        }
        defaults = Collections.unmodifiableMap(values);
    }

    /** Replaces the defaults with the given values, as FirebaseRemoteConfig.setDefaults(Map) does. */
    public void setDefaults(Map<String, Object> values) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        defaults = Collections.unmodifiableMap(strings);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        return value != null && TRUE.matcher(value).matches();
    }
}
