/*
 * Base for sticky notification bodies: it holds the context and the performance and memory
 * percentages, and each subclass names the layout to inflate and fills its views.
 * StickyNotification calls getLayoutId before building and bindViews after.
 */
package com.mitavio.booster.monitor;

import android.content.Context;
import android.widget.RemoteViews;

abstract class NotificationContent {
    protected Context context;
    protected float performance;
    protected float memory;

    NotificationContent(Context context, float performance, float memory) {
        this.context = context;
        this.performance = performance;
        this.memory = memory;
    }

    public abstract void bindViews(RemoteViews remoteViews);

    public abstract int getLayoutId();
}
