// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): a Fabric kit that keeps, for this
// process, the custom keys, log lines and non-fatal exceptions the app reports, and writes each to
// android.util.Log. As in the real kit, the static methods need Fabric.with(context, new Crashlytics()) first.
package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {

    static final String TAG = "CrashlyticsCore";

    private static final int MAX_ATTRIBUTES = 64;
    private static final int MAX_ATTRIBUTE_SIZE = 1024;

    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> loggedExceptions = new ArrayList<>();

    public Crashlytics() {
    }

    @Override
    protected Void doInBackground() {
        Log.i(TAG, "Initializing Crashlytics");
        return null;
    }

    public static Crashlytics getInstance() {
        return Fabric.getKit(Crashlytics.class);
    }

    /** Records a non-fatal exception. */
    public static void logException(Throwable throwable) {
        Crashlytics crashlytics = checkInitialized();
        if (throwable == null) {
            Log.w(TAG, "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        synchronized (crashlytics) {
            crashlytics.loggedExceptions.add(throwable);
        }
        Log.w(TAG, "Logged non-fatal exception", throwable);
    }

    /** Adds a line to the log sent with the next report. */
    public static void log(String msg) {
        Crashlytics crashlytics = checkInitialized();
        synchronized (crashlytics) {
            crashlytics.logLines.add(msg);
        }
        Log.d(TAG, String.valueOf(msg));
    }

    public static void setBool(String key, boolean value) {
        setString(key, Boolean.toString(value));
    }

    public static void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    public static void setLong(String key, long value) {
        setString(key, Long.toString(value));
    }

    /** Sets a custom key sent with reports; at most 64 keys, values cut to 1024 characters. */
    public static void setString(String key, String value) {
        Crashlytics crashlytics = checkInitialized();
        if (key == null) {
            Log.e(TAG, "Attempting to set custom attribute with null key, ignoring.");
            return;
        }
        key = sanitize(key);
        value = value == null ? "" : sanitize(value);
        synchronized (crashlytics) {
            if (crashlytics.attributes.size() >= MAX_ATTRIBUTES && !crashlytics.attributes.containsKey(key)) {
                Log.d(TAG, "Exceeded maximum number of custom attributes (" + MAX_ATTRIBUTES + ")");
                return;
            }
            crashlytics.attributes.put(key, value);
        }
        Log.d(TAG, key + " = " + value);
    }

    private static String sanitize(String text) {
        text = text.trim();
        return text.length() > MAX_ATTRIBUTE_SIZE ? text.substring(0, MAX_ATTRIBUTE_SIZE) : text;
    }

    private static Crashlytics checkInitialized() {
        Crashlytics instance = getInstance();
        if (instance == null) {
            throw new IllegalStateException("Crashlytics must be initialized by calling Fabric.with(Context) prior to "
                    + "calling Crashlytics.getInstance()");
        }
        return instance;
    }
}
