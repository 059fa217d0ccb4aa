/*
 * Logs events to Firebase Analytics under the action name, with params copied into a Bundle as
 * strings; category, sources and resolver are not used, and the remaining hooks are empty.
 */
package com.lordavio.analytics.tracker.firebase;

import android.content.Context;
import android.os.Bundle;

import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.Map;

public class FirebaseTracker extends AnalyticsTracker {

    @Override
    public void start(Context context) {
    }

    @Override
    public void stop(Context context) {
    }

    @Override
    public void track(Context context, String category, String action) {
        Bundle params = new Bundle();
        // This key is added only on the no-params path; trackWithParams does not add it.
        params.putString("action", action);

        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(action, params);
    }

    @Override
    public void trackWithParams(Context context, String category, String action,
            Map<String, Object> params) {
        Bundle bundle = new Bundle();

        // Null or empty params send an empty bundle.
        if (null != params && !params.isEmpty()) {
            bundle = toBundle(bundle, params);
        }

        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(action, bundle);
    }

    @Override
    public void trackTiming(Context context, String category, String variable, long value) {
    }

    @Override
    public void enableExceptionReporting(Context context) {
    }

    private static Bundle toBundle(Bundle bundle, Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Values go through String.valueOf, so null becomes "null" and 42 becomes "42".
            bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return bundle;
    }
}
