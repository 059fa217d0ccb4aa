/*
 * Holds the identifier of a configuration, fixed at construction and never changed, as an event
 * object.
 */
package com.mitavio.booster.config.events;

public class UpdateConfigEvent {

    private final String mConfigId;

    public UpdateConfigEvent(String configId) {
        mConfigId = configId;
    }

    public String getConfigId() {
        return mConfigId;
    }
}
