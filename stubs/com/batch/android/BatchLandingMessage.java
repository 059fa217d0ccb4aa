// Stand-in for Batch (com.batch.android.BatchLandingMessage): the landing message a push payload carries
// (its "ld" object).
package com.batch.android;

import org.json.JSONObject;

public class BatchLandingMessage extends BatchMessage {

    private final JSONObject landing;

    BatchLandingMessage(JSONObject landing) {
        this.landing = landing;
    }

    @Override
    JSONObject getJSON() {
        return landing;
    }
}
