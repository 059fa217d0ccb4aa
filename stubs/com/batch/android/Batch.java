// Stand-in for Batch (com.batch.android.Batch): the Batch SDK entry point, kept in memory for this process.
// User keeps the tracked events, attributes and tag collections (and logs them); Push keeps its settings;
// Messaging turns a landing message into the dialog fragment that shows it. A push opened from an activity's
// intent is recorded, and shown at once when automatic mode is on.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.batch.android.json.JSONObject;
import com.batch.android.messaging.fragment.AlertTemplateFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class Batch {

    static final String TAG = "Batch";

    private static Config config;
    private static final Map<Intent, Boolean> handledIntents = new WeakHashMap<>();
    private static BatchPushPayload lastOpenedPush;

    private Batch() {
    }

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    /** Lets Batch see a push opened through an intent delivered to an already running activity. */
    public static void onNewIntent(Activity activity, Intent intent) {
        handlePushOpen(activity, intent);
    }

    static void onStart(Activity activity) {
        if (config == null) {
            Log.e(TAG, "Batch.setConfig must be called before Batch is started. Ignoring.");
            return;
        }
        handlePushOpen(activity, activity.getIntent());
    }

    private static void handlePushOpen(Activity activity, Intent intent) {
        if (intent == null || !intent.hasExtra(Push.PAYLOAD_KEY)) {
            return;
        }
        synchronized (handledIntents) {
            if (handledIntents.containsKey(intent)) {
                return;
            }
            handledIntents.put(intent, Boolean.TRUE);
        }
        BatchPushPayload payload;
        try {
            payload = BatchPushPayload.payloadFromBundle(intent.getExtras());
        } catch (BatchPushPayload.ParsingException e) {
            Log.w(TAG, "Could not read the opened push", e);
            return;
        }
        lastOpenedPush = payload;
        Log.i(TAG, "Push opened in " + activity.getClass().getName());
        if (Messaging.automaticMode && payload.hasLandingMessage() && activity instanceof FragmentActivity) {
            try {
                Messaging.loadFragment(activity, payload.getLandingMessage())
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), "batch-landing");
            } catch (BatchMessagingException e) {
                Log.e(TAG, "Could not show the landing message", e);
            }
        }
    }

    public static final class User {

        private static final Pattern EVENT_NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9_]{1,30}$");
        private static final int MAX_LABEL_LENGTH = 200;

        private static final List<String> trackedEvents = new ArrayList<>();
        private static final Map<String, Object> attributes = new LinkedHashMap<>();
        private static final Map<String, Set<String>> tagCollections = new LinkedHashMap<>();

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
            if (event == null || !EVENT_NAME_PATTERN.matcher(event).matches()) {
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

        static void apply(List<Change> changes) {
            synchronized (attributes) {
                for (Change change : changes) {
                    change.applyTo(attributes, tagCollections);
                    Log.i(TAG, "User data: " + change);
                }
            }
        }

        /** One change collected by a BatchUserDataEditor. */
        static final class Change {
            private static final int SET_ATTRIBUTE = 0;
            private static final int ADD_TAG = 1;
            private static final int REMOVE_TAG = 2;
            private static final int CLEAR_TAGS = 3;

            private final int type;
            private final String name;
            private final Object value;

            private Change(int type, String name, Object value) {
                this.type = type;
                this.name = name;
                this.value = value;
            }

            static Change setAttribute(String key, Object value) {
                return new Change(SET_ATTRIBUTE, key, value);
            }

            static Change addTag(String collection, String tag) {
                return new Change(ADD_TAG, collection, tag);
            }

            static Change removeTag(String collection, String tag) {
                return new Change(REMOVE_TAG, collection, tag);
            }

            static Change clearTagCollection(String collection) {
                return new Change(CLEAR_TAGS, collection, null);
            }

            void applyTo(Map<String, Object> attributes, Map<String, Set<String>> tagCollections) {
                switch (type) {
                    case SET_ATTRIBUTE:
                        attributes.put(name, value);
                        break;
                    case ADD_TAG:
                        Set<String> tags = tagCollections.get(name);
                        if (tags == null) {
                            tags = new LinkedHashSet<>();
                            tagCollections.put(name, tags);
                        }
                        tags.add((String) value);
                        break;
                    case REMOVE_TAG:
                        Set<String> current = tagCollections.get(name);
                        if (current != null) {
                            current.remove(value);
                        }
                        break;
                    default:
                        tagCollections.remove(name);
                        break;
                }
            }

            @Override
            public String toString() {
                switch (type) {
                    case SET_ATTRIBUTE:
                        return "set " + name + " = " + value;
                    case ADD_TAG:
                        return "add tag " + value + " to " + name;
                    case REMOVE_TAG:
                        return "remove tag " + value + " from " + name;
                    default:
                        return "clear tags of " + name;
                }
            }
        }
    }

    public static final class Push {

        /** The intent extra holding the push payload of an activity opened by a Batch push. */
        public static final String PAYLOAD_KEY = "batchPushPayload";

        private static String gcmSenderId;
        private static int smallIconResourceId;
        private static int notificationsColor;
        private static Set<PushNotificationType> notificationsType =
                Collections.unmodifiableSet(EnumSet.allOf(PushNotificationType.class));

        private Push() {
        }

        public static void setGCMSenderId(String senderId) {
            gcmSenderId = senderId;
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        public static void setNotificationsColor(int argbColor) {
            notificationsColor = argbColor;
        }

        public static void setNotificationsType(EnumSet<PushNotificationType> types) {
            notificationsType = Collections.unmodifiableSet(EnumSet.copyOf(types));
        }
    }

    public static final class Messaging {

        private static final String DEFAULT_CANCEL_LABEL = "Close";

        static boolean automaticMode = true;

        private Messaging() {
        }

        /** With automatic mode off, Batch leaves a push's landing message for the app to show. */
        public static void setAutomaticMode(boolean automatic) {
            automaticMode = automatic;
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
