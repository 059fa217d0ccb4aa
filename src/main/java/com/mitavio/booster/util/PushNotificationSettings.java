/*
 * Holds one on/off choice and applies it to Batch push. Enabled allows every PushNotificationType,
 * while disabled passes only NONE.
 */
package com.mitavio.booster.util;

import com.batch.android.Batch;
import com.batch.android.PushNotificationType;

import java.util.EnumSet;

public class PushNotificationSettings {
    private final boolean notificationsEnabled;

    public PushNotificationSettings(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void applyNotificationsType() {
        EnumSet<PushNotificationType> notificationsType;

        if (notificationsEnabled) {
            notificationsType = EnumSet.allOf(PushNotificationType.class);
        } else {
            notificationsType = EnumSet.of(PushNotificationType.NONE);
        }

        // Nothing reaches Batch in the constructor. The setting takes effect only when this method
        // is called.
        Batch.Push.setNotificationsType(notificationsType);
    }
}
