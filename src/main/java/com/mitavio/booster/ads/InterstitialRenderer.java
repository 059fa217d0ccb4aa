/*
 * Contract for ad renderers: init first, then show per request, reporting each displayed ad to the
 * listener.
 */
package com.mitavio.booster.ads;

import android.content.Context;

interface InterstitialRenderer {
	
	public interface OnCompleteListener {
		void onComplete();
	}
	
	public void init(Context context);
	
	public void show(Context context, String adTag, int launchEvent);
	
	public void setListener(OnCompleteListener listener);
	
}
