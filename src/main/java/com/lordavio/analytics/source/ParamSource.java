package com.lordavio.analytics.source;

import java.util.Map;

/**
 * Contains parameters that will be attached to the analytics tracker,
 * they are provided to the ParamResolver in order to be reviewed
 * and eventually replaces their values.
 */
public interface ParamSource {

    Map<String, Object> resolveFrom(ParamResolver resolver);

    /**
     * Trackers in this package call resolveFrom only when this returns true.
     */
    boolean hasParams();
}
