// Stand-in for Batch (com.batch.android.BatchPushPayload): the Batch data of a push, read as the real SDK
// does from an activity's extras: a Bundle under Batch.Push.PAYLOAD_KEY ("batchPushPayload") holding the
// push's JSON string under "com.batch"; its "ld" object, when present, is the landing message.
package com.batch.android;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchPushPayload {

    /** The bundle holds no Batch push data that can be read. */
    public static class ParsingException extends Exception {

        public ParsingException(String message) {
            super(message);
        }

        public ParsingException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    static final String BATCH_BUNDLE_KEY = "com.batch";
    private static final String LANDING_KEY = "ld";

    private final JSONObject data;

    BatchPushPayload(Bundle extras) throws ParsingException {
        String batchData = extras.getString(BATCH_BUNDLE_KEY);
        if (batchData == null || batchData.isEmpty()) {
            throw new ParsingException("Payload does not contain required Batch push data");
        }
        try {
            this.data = new JSONObject(batchData);
        } catch (JSONException e) {
            throw new ParsingException("Error while parsing JSON data", e);
        }
    }

    public static BatchPushPayload payloadFromBundle(Bundle bundle) throws ParsingException {
        if (bundle == null) {
            throw new IllegalArgumentException("Extras cannot be null");
        }
        Bundle payload = bundle.getBundle(Batch.Push.PAYLOAD_KEY);
        if (payload == null) {
            throw new ParsingException("Given bundle does not contain push information in Batch.Push.PAYLOAD_KEY");
        }
        return new BatchPushPayload(payload);
    }

    public boolean hasLandingMessage() {
        return data.optJSONObject(LANDING_KEY) != null;
    }

    /** The landing message, or null when the push has none. */
    public BatchMessage getLandingMessage() {
        JSONObject landing = data.optJSONObject(LANDING_KEY);
        if (landing == null) {
            return null;
        }
        return new BatchLandingMessage(landing);
    }
}
