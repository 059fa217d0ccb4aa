package com.lordavio.analytics.source;

import java.util.Map;

/**
 * Resolves parameters given a set of parameters.
 */
public interface ParamResolver {

    /**
     * Maps a source's raw string params to the values a tracker merges into an event.
     */
    Map<String, Object> resolve(Map<String, String> unresolvedParams);
}
