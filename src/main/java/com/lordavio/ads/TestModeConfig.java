package com.lordavio.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ads library's settings: test mode (requests register this device as a test device) and the
 * conditions that keep ads from showing. build() makes a configuration the one in use; until then
 * test mode is off and no condition applies.
 */
public class TestModeConfig {

    private static volatile TestModeConfig instance = new TestModeConfig(false, Collections.<Condition>emptyList());

    private final boolean enabled;
    private final List<Condition> conditions;


    private TestModeConfig(boolean enabled, List<Condition> conditions) {
        this.enabled = enabled;
        this.conditions = conditions;
    }


    public static TestModeConfig getInstance() {
        return instance;
    }


    public boolean isTestMode() {
        return enabled;
    }


    /**
     * True when no condition holds for the ad. Conditions are checked in the order they were added.
     */
    public boolean isAdAllowed(Ad ad) {
        for (Condition condition : conditions) {
            if (condition.holds(ad)) {
                return false;
            }
        }
        return true;
    }


    public static class TestModeConfigBuilder {

        private boolean enabled;
        private final List<Condition> conditions = new ArrayList<>();


        public TestModeConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;

            return this;
        }


        public TestModeConfigBuilder addCondition(Condition condition) {
            conditions.add(condition);

            return this;
        }


        /**
         * The built configuration replaces the one in use.
         */
        public TestModeConfig build() {
            TestModeConfig config = new TestModeConfig(enabled, new ArrayList<>(conditions));
            instance = config;

            return config;
        }

    }

}
