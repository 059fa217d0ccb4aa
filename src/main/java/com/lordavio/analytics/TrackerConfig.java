/*
 * Pairs one AnalyticsTracker with the event keys it should receive, and configures that tracker as
 * a side effect of build(). The builder only collects values. The constructor then optionally
 * enables exception reporting and passes the parameter sources to setup. Call order on the builder
 * therefore does not matter, but every setting must be made before build.
 */
package com.lordavio.analytics;

import android.content.Context;

import com.lordavio.analytics.source.ParamResolver;
import com.lordavio.analytics.source.ParamSource;
import com.lordavio.analytics.tracker.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public class TrackerConfig {

	private AnalyticsTracker tracker;
	private List<EventKey> eventKeys;

	private TrackerConfig() {

	}

	/**
	 * Keeps the builder's key list by reference. Exception reporting needs tracking enabled, a
	 * non-null context and a tracker.
	 */
	private TrackerConfig(TrackerConfigBuilder configBuilder) {
		this.tracker = configBuilder.tracker;
		this.eventKeys = configBuilder.eventKeys;

		if (configBuilder.trackingEnabled && (configBuilder.context != null) && (tracker != null)) {
			tracker.enableExceptionReporting(configBuilder.context);
		}

		// params starts as an empty list and is never reset, so setup runs whenever a tracker is
		// set, even with no params and a null formatter.
		if (tracker != null && configBuilder.params != null) {
			tracker.setup(configBuilder.params, configBuilder.paramsFormat);
		}
	}

	public AnalyticsTracker getTracker() {
		return this.tracker;
	}

	public List<EventKey> getEventKeys() {
		return this.eventKeys;
	}

	public static class TrackerConfigBuilder {
		final List<EventKey> eventKeys = new ArrayList<>();
		AnalyticsTracker tracker = null;
		boolean trackingEnabled = false;
		List<ParamSource> params = new ArrayList<>();
		ParamResolver paramsFormat = null;
		Context context = null;

		public TrackerConfigBuilder setTracker(AnalyticsTracker tracker) {
			this.tracker = tracker;
			return this;
		}

		/**
		 * Appends, so repeated calls accumulate keys; a null list throws NullPointerException.
		 */
		public TrackerConfigBuilder addEventKeys(List<EventKey> eventKeys) {
			this.eventKeys.addAll(eventKeys);
			return this;
		}

		public TrackerConfigBuilder enableTracking(Context context, boolean enableTracking) {
			this.context = context;
			this.trackingEnabled = enableTracking;
			return this;
		}

		/**
		 * Each addParams or addParam call replaces the formatter, so the last one given applies to
		 * all collected params.
		 */
		public TrackerConfigBuilder addParams(List<ParamSource> params, ParamResolver formatter) {
			this.params.addAll(params);
			this.paramsFormat = formatter;
			return this;
		}

		public TrackerConfigBuilder addParam(ParamSource param, ParamResolver formatter) {
			this.params.add(param);
			this.paramsFormat = formatter;
			return this;
		}

		public TrackerConfig build() {
			return new TrackerConfig(this);
		}
	}
}
