/*
 * Implements ParamResolver by packing the whole incoming map into one JSON object string, stored
 * under the single key af_sub1.
 */
package com.mitavio.booster.analytics;

import com.lordavio.analytics.source.ParamResolver;

import org.json.JSONObject;

import java.util.Map;

public class SubParamsJsonMapper implements ParamResolver {
    @Override
    public Map<String, Object> resolve(Map<String, String> original) {
        Map<String, Object> subs = new android.support.v4.util.ArrayMap<>();

        // A null map yields an empty result instead of an af_sub1 entry.
        if (original != null) {
            subs.put("af_sub1", new JSONObject(original).toString());
        }

        return subs;
    }
}
