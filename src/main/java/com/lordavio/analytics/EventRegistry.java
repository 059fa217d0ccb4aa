/*
 * Carries the tracker configs and listeners that Analytics.register reads, and is assembled
 * through the nested builder.
 */
package com.lordavio.analytics;

import java.util.ArrayList;
import java.util.List;

public class EventRegistry {

	private List<TrackerConfig> events;
	private List<EventListener> listeners;

	private EventRegistry() {
	}

	/**
	 * Takes the builder's lists by reference; either one is null when nothing was added, and
	 * register treats null as empty.
	 */
	private EventRegistry(EventRegistryBuilder eventRegistryBuilder) {
		this.events = eventRegistryBuilder.events;
		this.listeners = eventRegistryBuilder.listeners;
	}

	public List<TrackerConfig> getEvents() {
		return events;
	}

	public List<EventListener> getListeners() {
		return listeners;
	}

	public static class EventRegistryBuilder {
		List<TrackerConfig> events;
		List<EventListener> listeners;

		public EventRegistryBuilder() {

		}

		/**
		 * The list is created lazily, so a builder with no addEvent calls yields a registry whose
		 * getEvents returns null; insertion order is kept.
		 */
		public EventRegistryBuilder addEvent(TrackerConfig event) {
			if (events == null) {
				events = new ArrayList<>();
			}
			events.add(event);
			return this;
		}

		public EventRegistry build() {
			return new EventRegistry(this);
		}
	}

}
