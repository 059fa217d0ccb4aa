/*
 * Copies a caller's string map once at construction and hands that copy to a ParamResolver on
 * demand, so later changes to the caller's map are not seen.
 */
package com.lordavio.analytics.source.map;

import com.lordavio.analytics.source.ParamResolver;
import com.lordavio.analytics.source.ParamSource;

import java.util.Map;

/**
 * Loads params from a provided map.
 */
public class MapParamSource implements ParamSource {

    private Map<String, String> params = new android.support.v4.util.ArrayMap<>();

    public MapParamSource(Map<String, String> map) {
        putParams(map);
    }

    @Override
    public boolean hasParams() {
        return params.size() > 0;
    }

    @Override
    public Map<String, Object> resolveFrom(ParamResolver resolver) {
        return resolver.resolve(params);
    }

    private void putParams(Map<String, String> map) {
        // Map.putAll throws on a null map, so the constructor needs a non-null argument.
        this.params.putAll(map);
    }
}
