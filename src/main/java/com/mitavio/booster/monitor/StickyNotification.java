/*
 * Wraps a built ongoing notification whose custom view comes from a NotificationContent. The
 * nested Builder collects values, picks the content type by style and hands it to the private
 * constructor. The constructor inflates the content's layout, builds the notification and then
 * lets the content fill its views, and getNotification returns the result for posting.
 */
package com.mitavio.booster.monitor;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.mitavio.booster.R;

public class StickyNotification {
    private Notification notification;
    /**
     * Application context, kept only to resolve the package name for RemoteViews.
     */
    private Context context;

    private StickyNotification(Context context, NotificationContent content) {
        // Must be set before createRemoteViews, which reads it.
        this.context = context.getApplicationContext();
        RemoteViews remoteViews = createRemoteViews(content.getLayoutId());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContent(remoteViews)
                .setSmallIcon(R.drawable.ic_notify)
                .setOngoing(true);

        // Priority constants exist from Jelly Bean on; older versions keep the default priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder.setPriority(Notification.PRIORITY_MIN);
        }
        notification = builder.build();
        // Views are filled after build, through the built notification's contentView rather than
        // the local remoteViews reference.
        content.bindViews(notification.contentView);
    }

    private RemoteViews createRemoteViews(int layoutId) {
        return new RemoteViews(context.getPackageName(), layoutId);
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Unset fields keep Java defaults: style 0 picks the advanced layout, performance and memory
     * are 0, and autoBoost 0 shows auto boost as on.
     */
    public static class Builder {
        private Context context;
        private int style;
        private float performance;
        private float memory;
        private int autoBoost;
        private boolean autoBoostEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setPerformance(float performance) {
            this.performance = performance;
            return this;
        }

        public Builder setMemory(float memory) {
            this.memory = memory;
            return this;
        }

        /**
         * Package-private, like setAutoBoostEnabled, so only monitor-package classes such as the
         * service set the auto boost values.
         */
        Builder setAutoBoost(int autoBoost) {
            this.autoBoost = autoBoost;
            return this;
        }

        Builder setAutoBoostEnabled(boolean autoBoostEnabled) {
            this.autoBoostEnabled = autoBoostEnabled;
            return this;
        }


        public StickyNotification build() {
            NotificationContent content;
            // Style 0 shows the advanced layout, any other style the simple one
            if (style == 0) {
                content = new AdvancedNotification(context, performance, memory, autoBoost, autoBoostEnabled);
            } else {
                content = new SimplePerformanceNotification(context, performance, memory);
            }

            return new StickyNotification(context, content);
        }
    }
}
