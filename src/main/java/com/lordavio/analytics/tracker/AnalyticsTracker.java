/*
 * Base for the trackers: each subclass sends events to one analytics service and may draw extra
 * params from the ParamSource list and ParamResolver that setup stores.
 */
package com.lordavio.analytics.tracker;

import android.content.Context;

import com.lordavio.analytics.source.ParamResolver;
import com.lordavio.analytics.source.ParamSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AnalyticsTracker {
        
    protected List<ParamSource> sources = new ArrayList<>();
    protected ParamResolver resolver;

    public void setup(List<ParamSource> sources, ParamResolver resolver) {
        // addAll appends, so a second setup call keeps the earlier sources too, while the resolver
        // is replaced; a null list throws here.
        this.sources.addAll(sources);
        this.resolver = resolver;
    }

    public abstract void start(Context context);

    public abstract void stop(Context context);

    public abstract void track(Context context, String category, String action);

    public abstract void trackWithParams(Context context, String category, String action,
            Map<String, Object> params);

    public abstract void trackTiming(Context context, String category, String variable, long value);

    public abstract void enableExceptionReporting(Context context);
}
