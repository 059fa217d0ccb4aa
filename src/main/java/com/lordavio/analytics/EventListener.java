/*
 * Callbacks that Analytics invokes around dispatching an event to trackers.
 */
package com.lordavio.analytics;

public interface EventListener {
	void onBeforeEvent(String category, String label);
	void onAfterEvent(String category, String label);
}
