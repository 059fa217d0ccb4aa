/*
 * Lookup key for trackers: two keys are equal when their categories match and their labels are
 * both null or are equal strings.
 */
package com.lordavio.analytics;

/**
 * Key that identifies an event by category and optional label, used to associate events with
 * {@code AnalyticsTracker} handlers.
 */
public class EventKey {

	private final String category;
	private final String label;

	public EventKey(String category) {
		this.category = category;
		this.label = null;
	}

	public EventKey(String category, String label) {
		this.category = category;
		this.label = label;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof EventKey) {
			EventKey other = (EventKey) o;
			return (this.category.compareTo(other.category) == 0)
				   && (((this.label == null) && (other.label == null))
					   || ((this.label != null) && (other.label != null)
						   && (this.label.compareTo(other.label) == 0)));
		} else {
			return false;
		}
	}

	/**
	 * Sums the category and label hashes, which stays consistent with equals. Category must be
	 * non-null, or both equals and hashCode throw NullPointerException. Example: ("a","b") and
	 * ("b","a") share a hash but are not equal.
	 */
	@Override
	public int hashCode() {
		int hash = category.hashCode();

		if (label != null) {
			hash += label.hashCode();
		}

		return hash;
	}
}
