/*
 * Event posted on the bus after an interstitial request, carrying the requesting object as given.
 */
package com.mitavio.booster.ads.events;

public class ShowAdEvent {
	
	private final Object mSource;
	
	public ShowAdEvent(Object source) {
		mSource = source;
	}
	
	public Object getSource() {
		return mSource;
	}
	
}
