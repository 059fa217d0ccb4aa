// Stand-in for Batch (com.batch.android.Batch): the Batch SDK entry point, kept in memory for this process.
// User keeps the tracked events and logs the user data saved by its editor; Push takes its settings and
// sends nothing; Messaging turns a landing message into the dialog fragment that shows it. The app turns
// automatic mode off and shows a pushed landing message itself (BatchLandingMessageHelper).
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.batch.android.json.JSONObject;
import com.batch.android.messaging.fragment.AlertTemplateFragment;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Pattern;

public final class Batch {

    static final String TAG = "Batch";

    /** The user name rule of events, attributes and tag collections: 1 to 30 letters, digits or underscores. */
    static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9_]{1,30}$");

    private static Config config;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    /** With automatic mode off, an opened push is left to the app, so there is nothing to do here. */
    public static void onNewIntent(Activity activity, Intent intent) {
    }

    static void onStart(Activity activity) {
        if (config == null) {
            Log.e(TAG, "Batch.setConfig must be called before Batch is started. Ignoring.");
        }
    }

    public static final class User {

        private static final int MAX_LABEL_LENGTH = 200;

        private static final List<String> trackedEvents = new ArrayList<>();

        private User() {
        }

        public static void trackEvent(String event) {
            trackEvent(event, null, null);
        }

        public static void trackEvent(String event, String label) {
            trackEvent(event, label, null);
        }

        /** Keeps the event; a name that is not 1 to 30 letters, digits or underscores is logged and dropped. */
        public static void trackEvent(String event, String label, JSONObject data) {
            if (event == null || !NAME_PATTERN.matcher(event).matches()) {
                Log.e(TAG, "Invalid event name '" + event + "'. Not tracking event.");
                return;
            }
            if (label != null && label.length() > MAX_LABEL_LENGTH) {
                Log.e(TAG, "Event label is longer than " + MAX_LABEL_LENGTH + " characters. Not tracking event.");
                return;
            }
            String entry = event + (label != null ? " label=" + label : "") + (data != null ? " data=" + data : "");
            synchronized (trackedEvents) {
                trackedEvents.add(entry);
            }
            Log.i(TAG, "Tracked event " + entry);
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }
    }

    public static final class Push {

        /** The intent extra holding the push payload of an activity opened by a Batch push. */
        public static final String PAYLOAD_KEY = "batchPushPayload";

        private Push() {
        }

        public static void setGCMSenderId(String senderId) {
        }

        public static void setSmallIconResourceId(int resourceId) {
        }

        public static void setNotificationsColor(int argbColor) {
        }

        public static void setNotificationsType(EnumSet<PushNotificationType> types) {
        }
    }

    public static final class Messaging {

        private static final String DEFAULT_CANCEL_LABEL = "Close";

        private Messaging() {
        }

        /** The app turns automatic mode off and shows a push's landing message itself. */
        public static void setAutomaticMode(boolean automatic) {
        }

        /** The dialog showing the message's title and body; the message needs at least one of them. */
        public static DialogFragment loadFragment(Context context, BatchMessage message) throws BatchMessagingException {
            if (message == null || message.getJSON() == null) {
                throw new BatchMessagingException("The message cannot be null");
            }
            org.json.JSONObject json = message.getJSON();
            String title = text(json, "title");
            String body = text(json, "body");
            if (title == null && body == null) {
                throw new BatchMessagingException("The message needs at least a title or a body");
            }
            String cancelLabel = text(json, "cancelLabel");
            return AlertTemplateFragment.newInstance(title, body,
                    cancelLabel != null ? cancelLabel : DEFAULT_CANCEL_LABEL);
        }

        private static String text(org.json.JSONObject json, String key) {
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            String value = json.optString(key).trim();
            return value.isEmpty() ? null : value;
        }
    }
}
