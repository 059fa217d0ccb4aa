package com.mitavio.booster.deeplink.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mitavio.booster.activities.HelpActivity;

import java.util.List;

public class HelpIntentFactory {

    private final Context context;
    private final String scheme;
    private final String host;
    private final List<String> pathSegments;

    public HelpIntentFactory(Context context, String scheme, String host, List<String> pathSegments) {
        this.context = context;
        this.scheme = scheme;
        this.host = host;
        this.pathSegments = pathSegments;
    }

    public Intent createIntent() {
        Intent intent = HelpActivity.createIntent(context, buildUri());
        // setFlags replaces any flags the help activity set, leaving only FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    private String buildPath() {
        StringBuilder stringBuilder = new StringBuilder();
        // pathSegments must be non-null. For [blog, post] this yields blog/post/, with each
        // segment followed by a slash.
        for (String pathSegment : pathSegments) {
            stringBuilder.append(pathSegment);
            stringBuilder.append("/");
        }
        return stringBuilder.toString();
    }

    private String buildUri() {
        Uri base = Uri.parse(scheme + "://" + host);
        return Uri.withAppendedPath(base, buildPath()).toString();
    }

}
