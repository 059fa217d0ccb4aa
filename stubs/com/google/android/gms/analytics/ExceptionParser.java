// Stand-in for com.google.android.gms.analytics.ExceptionParser (play-services-analytics 10/11).
package com.google.android.gms.analytics;

public interface ExceptionParser {

    String getDescription(String threadName, Throwable t);
}
