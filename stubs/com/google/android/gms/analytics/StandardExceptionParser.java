// Stand-in for com.google.android.gms.analytics.StandardExceptionParser (play-services-analytics
// 10/11): describes an exception as "<RootCauseClass> (@<Class>:<method>:<line>) {<thread>}", the
// frame being the first one in the app's own packages (its package name plus the given ones), else
// the top frame.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StandardExceptionParser implements ExceptionParser {

    private final List<String> includedPackages = new ArrayList<>();

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
        if (context != null) {
            includedPackages.add(context.getApplicationContext().getPackageName());
        }
        if (additionalPackages != null) {
            includedPackages.addAll(additionalPackages);
        }
    }

    @Override
    public String getDescription(String threadName, Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder description = new StringBuilder(cause.getClass().getSimpleName());
        StackTraceElement frame = bestFrame(cause.getStackTrace());
        if (frame != null) {
            String className = frame.getClassName();
            className = className.substring(className.lastIndexOf('.') + 1);
            description.append(" (@").append(className).append(':').append(frame.getMethodName())
                    .append(':').append(frame.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }

    private StackTraceElement bestFrame(StackTraceElement[] frames) {
        if (frames == null || frames.length == 0) {
            return null;
        }
        for (StackTraceElement frame : frames) {
            for (String pkg : includedPackages) {
                if (frame.getClassName().startsWith(pkg)) {
                    return frame;
                }
            }
        }
        return frames[0];
    }
}
