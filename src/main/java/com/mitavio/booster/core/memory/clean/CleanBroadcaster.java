/*
 * Relays memory-clean events to listeners in the same process as LocalBroadcastManager broadcasts,
 * one per start, progress or completion callback, built by CleanReceiver's intent helpers.
 * Progress keeps only the percentage and message, and completion sends the freed bytes with the
 * killed app and service counts.
 */
package com.mitavio.booster.core.memory.clean;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class CleanBroadcaster implements CleanListener {

    private final Context context;

    public CleanBroadcaster(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(CleanReceiver.startIntent());
    }

    @Override
    public void accept(Bundle data) {
        // Keys from the scanner bundle are renamed for the receiver side; missing ones fall back
        // to the Bundle defaults of 0 and null.
        Bundle cleanScanProgressData = new Bundle();
        cleanScanProgressData.putFloat("com.mitavio.booster.receivers.extras.PERCENT", data.getFloat("percentage"));
        cleanScanProgressData.putString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE",
                data.getString("display_text"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(CleanReceiver.progressIntent(cleanScanProgressData));
    }

    @Override
    public void onComplete(long completeData, long killedApps, long killedServices) {
        Bundle cleanCompleteData = new Bundle();
        // These keys are literal strings with no constants in CleanReceiver, so whoever reads them
        // must use the same spellings.
        cleanCompleteData.putLong("com.mitavio.booster.receivers.extras.COMPLETE_DATA", completeData);
        cleanCompleteData.putLong("com.mitavio.booster.receivers.extras.KILLED_APPS", killedApps);
        cleanCompleteData.putLong("com.mitavio.booster.receivers.extras.KILLED_SERVICES", killedServices);
        LocalBroadcastManager.getInstance(context).sendBroadcast(CleanReceiver.completeIntent(cleanCompleteData));
    }
}
