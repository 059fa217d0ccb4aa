// Stand-in for Batch (com.batch.android.BatchMessage): a Batch Messaging message, holding its JSON model.
package com.batch.android;

import org.json.JSONObject;

public abstract class BatchMessage {

    abstract JSONObject getJSON();
}
