/*
 * Implements ParamResolver by copying every entry of the incoming map into a new ArrayMap. Keys
 * are kept as they are, and each value is passed through StringUtils.toSafeString.
 */
package com.mitavio.booster.analytics;

import com.lordavio.analytics.source.ParamResolver;
import com.lordavio.util.app.StringUtils;

import java.util.Map;

public class ParamsMapper implements ParamResolver {
    @Override
    public Map<String, Object> resolve(Map<String, String> original) {
        Map<String, Object> resolved = new android.support.v4.util.ArrayMap<>();

        for (Map.Entry<String, String> entry : original.entrySet()) {
            resolved.put(entry.getKey(), StringUtils.toSafeString(entry.getValue()));
        }

        return resolved;
    }
}
