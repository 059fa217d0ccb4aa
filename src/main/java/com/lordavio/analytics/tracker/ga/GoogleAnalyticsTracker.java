/*
 * Sends screen views, events and timings to a Google Analytics Tracker built from a tracking
 * configuration, and can install an uncaught-exception reporter. Event params are the caller's map
 * joined with every source's resolved params; each non-null value whose key has a registered
 * dimension index becomes a custom dimension, and the others become the event label. The
 * key-to-index map is filled only by the constructor.
 */
package com.lordavio.analytics.tracker.ga;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.lordavio.util.app.StringUtils;
import com.lordavio.analytics.source.ParamSource;
import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.Iterator;
import java.util.Map;

public class GoogleAnalyticsTracker extends AnalyticsTracker {

    /**
     * Keys found here become custom dimensions at the given index; all other keys end up in the
     * label.
     */
    private final android.support.v4.util.ArrayMap<String, Integer> dimensionIndexes = new android.support.v4.util.ArrayMap<>();

    private Tracker tracker = null;

    public GoogleAnalyticsTracker(Context context, int trackingId) {
        // newTracker with an int takes an XML configuration resource id, so trackingId must name
        // such a resource.
        tracker = GoogleAnalytics.getInstance(context).newTracker(trackingId);
    }

    public GoogleAnalyticsTracker(Context context, int trackingId, Map<String, Integer> params) {
        this(context, trackingId);
        // params must be non-null or size() throws; an empty map leaves dimensionIndexes empty.
        if (params.size() != 0) {
            putDimensionIndexes(params);
        }
    }

    private void putDimensionIndexes(Map<String, Integer> params) {
        dimensionIndexes.putAll(params);
    }

    @Override
    public void start(Context context) {
        if (tracker != null) {
            // The screen name is the fully qualified class name of the context, e.g. the activity
            // passed in.
            tracker.setScreenName(context.getClass().getName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    public void stop(Context context) {
    }

    @Override
    public void track(Context context, String category, String action) {
        trackWithParams(context, category, action, null);
    }

    @Override
    public void trackWithParams(Context context, String category, String action,
            Map<String, Object> params) {
        if (tracker != null) {
            tracker.send(buildEvent(category, action, params));
        }
    }

    @Override
    public void trackTiming(Context context, String category, String variable, long value) {
        if (tracker != null) {
            tracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(category)
                    .setValue(value)
                    .setVariable(variable)
                    .setLabel(variable)
                    .build());
            // Asks for hits queued locally to be sent now rather than waiting for the next
            // scheduled dispatch.
            GoogleAnalytics.getInstance(context).dispatchLocalHits();
        }
    }

    @Override
    public void enableExceptionReporting(Context context) {
        // The reporter wraps the current default handler and passes the exception on to it after
        // reporting; calling this twice wraps one reporter in another.
        ExceptionReporter reporter = new ExceptionReporter(
                tracker, // Currently used Tracker
                Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler
                context); // Context used to retrieve version info for the application and device
        // Report the thread name followed by the full stack trace.
        reporter.setExceptionParser(new StandardExceptionParser(context, null) {
            @Override
            public String getDescription(String threadName, Throwable t) {
                // Gives e.g. "{main} " followed by the full stack trace text.
                return "{" + threadName + "} " + Log.getStackTraceString(t);
            }
        });

        // Make the reporter the new default uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler(reporter);
    }

    private Map<String, String> buildEvent(String category, String action,
            Map<String, Object> params) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);

        applyParams(builder, params);

        return builder.build();
    }

    private void applyParams(HitBuilders.EventBuilder builder, Map<String, Object> params) {
        // Source params are put into a copy of the caller's map, so that map and the other
        // trackers given it stay as they are; source values win on equal keys.
        Map<String, Object> resolved = params;

        // sources is never null, being set at field declaration and only appended to by setup.
        if (sources.size() > 0 && resolver != null) {
            for (ParamSource src : sources) {
                if (src.hasParams()) {
                    // The copy is made on the first source that has params, so with no such source
                    // the caller's map is read as is, possibly null.
                    if (resolved == params) {
                        resolved = new android.support.v4.util.ArrayMap<>();
                        if (null != params) {
                            resolved.putAll(params);
                        }
                    }
                    resolved.putAll(src.resolveFrom(resolver));
                }
            }
        }

        if (null != resolved) {
            Iterator<Map.Entry<String, Object>> iterator = resolved.entrySet().iterator();
            // If just one value then set it as label or custom dimension
            if (resolved.size() == 1) {
                Map.Entry<String, Object> item = iterator.next();
                // A single entry with a null value sets neither label nor dimension.
                if (item.getValue() != null) {
                    if (dimensionIndexes.containsKey(item.getKey())) {
                        builder.setCustomDimension(dimensionIndexes.get(item.getKey()),
                                StringUtils.toSafeString(item.getValue()));
                    } else {
                        builder.setLabel(StringUtils.toSafeString(item.getValue()));
                    }
                }
            } else {
                String composedLabel = "";
                String separator = "";

                while (iterator.hasNext()) {
                    Map.Entry<String, Object> item = iterator.next();
                    if (item.getValue() != null) {
                        if (dimensionIndexes.containsKey(item.getKey())) {
                            builder.setCustomDimension(dimensionIndexes.get(item.getKey()),
                                    StringUtils.toSafeString(item.getValue()));
                        } else {
                            // Values are appended in their plain string form here, unlike the
                            // single-entry branch; e.g. {a=1, b=null, c=2} with no dimensions
                            // gives "a=1&c=2", in the map's iteration order.
                            composedLabel += separator + item.getKey() + "=" + item.getValue();
                            separator = "&";
                        }
                    }
                }

                // If every value was null or went to a dimension, no label is set.
                if (!composedLabel.isEmpty()) {
                    builder.setLabel(composedLabel);
                }
            }
        }
    }
}
