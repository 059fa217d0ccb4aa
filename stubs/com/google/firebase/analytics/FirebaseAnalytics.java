// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics 10/11): keeps the
// events it is given, in memory, for the life of the process, and logs the user properties set (the
// real one stores them and uploads them to Google Analytics for Firebase). Names are checked like the real
// one: an event name is 1-40 characters, a user property name 1-24, both letters, digits and
// underscores starting with a letter and not starting with firebase_, google_ or ga_; a user property
// value is at most 36 characters. A bad name or value is logged and dropped, as the real one does.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FA";
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!isValidName(name, 40)) {
            Log.e(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        synchronized (events) {
            events.add(new Event(name, params != null ? new Bundle(params) : new Bundle()));
        }
    }

    /** A null value removes the property. */
    public void setUserProperty(String name, String value) {
        if (!isValidName(name, 24)) {
            Log.e(TAG, "Invalid user property name, property not set: " + name);
            return;
        }
        if (value != null && value.length() > 36) {
            Log.e(TAG, "User property value too long, property not set: " + name);
            return;
        }
        Log.i(TAG, "Setting user property: " + name + ", " + value);
    }

    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.isEmpty() || name.length() > maxLength
                || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    private static final class Event {
        final String name;
        final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
