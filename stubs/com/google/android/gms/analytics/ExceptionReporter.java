// Stand-in for com.google.android.gms.analytics.ExceptionReporter (play-services-analytics 10/11):
// an uncaught-exception handler that sends a fatal exception hit (&t=exception, &exd description
// from its ExceptionParser, &exf=1) through the tracker, dispatches the local hits, then hands the
// exception to the handler it wraps.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler originalHandler;
    private final Context context;
    private ExceptionParser exceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler, Context context) {
        if (tracker == null) {
            throw new NullPointerException("tracker cannot be null");
        }
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
        this.tracker = tracker;
        this.originalHandler = originalHandler;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.exceptionParser = new StandardExceptionParser(context, new ArrayList<String>());
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        this.exceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String description = "UncaughtException";
        if (exceptionParser != null) {
            description = exceptionParser.getDescription(thread != null ? thread.getName() : null, throwable);
        }
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", description);
        hit.put("&exf", "1");
        tracker.send(hit);
        // Here dispatch only logs and drops the stored hits; the real SDK sends them to Google
        // Analytics.
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}
