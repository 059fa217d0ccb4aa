// Stand-in for Batch (com.batch.android.json.JSONException): the checked exception of Batch's JSON
// classes, a thin subclass of org.json's.
package com.batch.android.json;

public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
