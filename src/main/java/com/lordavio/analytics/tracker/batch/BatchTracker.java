/*
 * Sends events to Batch under the action name; category is ignored, params are sent as a JSON
 * object of string values, and the other hooks do nothing. Sources and resolver from setup are not
 * used.
 */
package com.lordavio.analytics.tracker.batch;

import android.content.Context;

import com.batch.android.Batch;
import com.batch.android.json.JSONException;
import com.batch.android.json.JSONObject;
import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.Map;

public class BatchTracker extends AnalyticsTracker {

    @Override
    public void start(Context context) {
    }

    @Override
    public void stop(Context context) {
    }

    @Override
    public void track(Context context, String category, String action) {
        Batch.User.trackEvent(action);
    }

    @Override
    public void trackWithParams(Context context, String category, String action,
            Map<String, Object> params) {
        JSONObject jsParams = null;
        try {
            // If building the JSON fails, the event is still sent, with a fixed label in place of
            // its params.
            jsParams = toJson(params);
            Batch.User.trackEvent(action, null, jsParams);
        } catch (JSONException e) {
            Batch.User.trackEvent(action,"Invalid params");
        }
    }

    @Override
    public void trackTiming(Context context, String category, String variable, long value) {
    }

    @Override
    public void enableExceptionReporting(Context context) {
    }

    private JSONObject toJson(Map<String, Object> map) throws JSONException {
        JSONObject js = new JSONObject();
        if (map == null) {
            return js;
        }

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // String.valueOf turns a null value into the text "null" and a number 5 into "5", so
            // every value reaches Batch as a string.
            js.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return js;
    }
}
