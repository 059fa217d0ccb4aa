// Stand-in for Batch (com.batch.android.PushNotificationType): how Batch push notifications alert the user.
package com.batch.android;

public enum PushNotificationType {
    NONE,
    SOUND,
    VIBRATE,
    LIGHTS,
    ALERT
}
