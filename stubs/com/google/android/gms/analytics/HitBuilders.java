// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics 10/11): builds
// hit parameter maps with the Measurement Protocol keys the real builders use (&t hit type, &ec/&ea/
// &el event fields, &utc/&utt/&utv/&utl timing fields, &cdN custom dimensions).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * Unlike the real HitBuilder, this one has no custom metric, product, promotion, campaign or
     * non-interaction setters.
     */
    public static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();

        protected HitBuilder() {
        }

        /**
         * The real HitBuilder makes set public; here it is protected, so only the builders' own
         * setters can add parameters.
         */
        @SuppressWarnings("unchecked")
        protected final T set(String paramName, String paramValue) {
            if (paramName == null) {
                throw new NullPointerException("HitBuilder.set() called with a null paramName.");
            }
            params.put(paramName, paramValue);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {

        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }
    }
}
