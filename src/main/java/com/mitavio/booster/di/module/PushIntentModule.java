/*
 * Builds notification tasks from the Intent given at construction. The intent may be null, and
 * both methods then fall back to default arguments.
 */
package com.mitavio.booster.di.module;

import android.content.Context;
import android.content.Intent;

import com.mitavio.booster.deeplink.provider.Provider;
import com.mitavio.booster.tracking.MarketingNotificationTask;
import com.mitavio.booster.tracking.SystemMonitorNotificationTask;

public class PushIntentModule {

    private final Intent intent;

    public PushIntentModule(Intent intent) {
        this.intent = intent;
    }

    public Provider createBatchPushAction(Context context) {
        // Only checks that the key exists: an intent carrying 'batchPushPayload' with any value
        // gives true, and a null intent gives false.
        boolean fromNotification = intent != null && intent.hasExtra("batchPushPayload");
        return new MarketingNotificationTask(context, fromNotification);
    }

    public Provider createSimpleNotificationAction(Context context) {
        return new SystemMonitorNotificationTask(context,
                intent != null ? intent.getStringExtra("fromSimpleNotification") : null);
    }

}
