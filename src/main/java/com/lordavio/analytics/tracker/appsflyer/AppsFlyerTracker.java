/*
 * Sends events to AppsFlyer named by their action, with the caller's params merged with every
 * source's resolved params; category is not sent, and start, stop, timing and exception reporting
 * do nothing.
 */
package com.lordavio.analytics.tracker.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.lordavio.analytics.source.ParamSource;
import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.Map;

public class AppsFlyerTracker extends AnalyticsTracker {

    @Override
    public void start(Context context) {}

    @Override
    public void stop(Context context) {}

    @Override
    public void track(Context context, String category, String action) {
        // Source params are merged here and again inside trackWithParams, so each source is
        // resolved twice per call.
        trackWithParams(context, category, action, mergeParams((Map<String, Object>) null));
    }

    @Override
    public void trackWithParams(Context context, String category, String action,
            Map<String, Object> params) {

        AppsFlyerLib.getInstance().trackEvent(
                context,
                action,
                mergeParams(params)
        );
    }

    @Override
    public void trackTiming(Context context, String category, String variable, long value) {}

    @Override
    public void enableExceptionReporting(Context context) {}

    /**
     * Builds a new map, leaving the caller's map untouched; caller entries go in first and source
     * entries overwrite them, later sources over earlier ones. E.g. caller {a=1} and a source
     * giving {a=2, b=3} yields {a=2, b=3}.
     */
    private Map<String, Object> mergeParams(Map<String, Object> params) {
        Map<String, Object> allParams = new android.support.v4.util.ArrayMap<>();

        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                allParams.put(entry.getKey(), entry.getValue());
            }
        }

        if (sources != null && resolver != null && sources.size() > 0) {
            for (ParamSource source : sources) {
                if (source.hasParams()) {
                    allParams.putAll(source.resolveFrom(resolver));
                }
            }
        }

        return allParams;
    }
}
