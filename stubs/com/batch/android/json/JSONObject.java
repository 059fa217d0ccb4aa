// Stand-in for Batch (com.batch.android.json.JSONObject): Batch's JSON object, a thin subclass of
// org.json's whose put throws Batch's JSONException.
package com.batch.android.json;

public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
        super();
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        try {
            super.put(name, value);
        } catch (org.json.JSONException e) {
            JSONException batchException = new JSONException(e.getMessage());
            batchException.initCause(e);
            throw batchException;
        }
        return this;
    }
}
