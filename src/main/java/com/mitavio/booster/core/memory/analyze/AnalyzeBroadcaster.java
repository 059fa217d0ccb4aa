/*
 * Relays memory-analysis events from the scanning code to listeners in the same process. Each
 * callback becomes a LocalBroadcastManager broadcast built by AnalyzeReceiver's intent helpers.
 * Start, progress and completion each map to one of AnalyzeReceiver's three actions, so a
 * registered AnalyzeReceiver gets them in the order they are called.
 */
package com.mitavio.booster.core.memory.analyze;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class AnalyzeBroadcaster implements AnalyzeListener {
    private final Context context;

    public AnalyzeBroadcaster(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(AnalyzeReceiver.startIntent());
    }

    @Override
    public void accept(Bundle data) {
        // Copies the scanner's keys ("percentage", "memory", "display_text") into the extra names
        // the receiver side uses. A missing key gives the Bundle default (0, 0 or null) rather
        // than failing.
        Bundle analyzeScanProgressData = new Bundle();
        analyzeScanProgressData.putFloat("com.mitavio.booster.receivers.extras.PERCENT", data.getFloat("percentage"));
        analyzeScanProgressData.putLong(AnalyzeReceiver.EXTRA_MEMORY, data.getLong("memory"));
        analyzeScanProgressData.putString("com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE", data.getString("display_text"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(AnalyzeReceiver.progressIntent(analyzeScanProgressData));
    }

    @Override
    public void onComplete(int performanceFactor, long recoverableMemory) {
        // Carries the score and recoverable bytes under AnalyzeReceiver's constants, so both sides
        // share one spelling.
        Bundle AnalyzeCompleteData = new Bundle();
        AnalyzeCompleteData.putInt(AnalyzeReceiver.EXTRA_COMPLETE_DATA_RECOVERABLE_FACTOR, performanceFactor);
        AnalyzeCompleteData.putLong(AnalyzeReceiver.EXTRA_COMPLETE_DATA_RECOVERABLE_SIZE, recoverableMemory);
        LocalBroadcastManager.getInstance(context).sendBroadcast(AnalyzeReceiver.completeIntent(AnalyzeCompleteData));
    }
}
