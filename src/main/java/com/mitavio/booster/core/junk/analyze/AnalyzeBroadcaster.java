/*
 * Turns analyze lifecycle and scan progress callbacks into local broadcasts built by
 * AnalyzeReceiver's intent factories, so receivers in the same process can follow the task. It
 * keeps a running junk total between onStart and onComplete.
 */
package com.mitavio.booster.core.junk.analyze;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Broadcasts analyze updates to the registered local broadcast receivers.
 */
public class AnalyzeBroadcaster implements AnalyzeListener {

    private final Context context;
    private long totalJunkSize;

    public AnalyzeBroadcaster(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // Resets the total so a reused broadcaster does not carry sizes over from a previous run.
        totalJunkSize = 0;
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(AnalyzeReceiver.createStartIntent());
    }

    @Override
    public void accept(Bundle data) {
        Bundle extras = new Bundle();
        // A missing key reads as 0. Example: progress sizes of 100 and then 250 broadcast totals
        // of 100 and then 350.
        long junkSize = data.getLong("size");
        totalJunkSize += junkSize;
        extras.putFloat(AnalyzeReceiver.EXTRA_PERCENT, data.getFloat("percentage"));
        extras.putString(AnalyzeReceiver.EXTRA_DISPLAY_MESSAGE,
                data.getString("display_text"));
        extras.putLong(AnalyzeReceiver.EXTRA_JUNK_SIZE, junkSize);
        extras.putLong(AnalyzeReceiver.EXTRA_TOTAL_JUNK_SIZE, totalJunkSize);

        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(AnalyzeReceiver.createProgressIntent(extras));
    }

    @Override
    public void onComplete(float junkFactor, long junkSize) {
        Bundle data = new Bundle();
        // Sends the values passed in, not the accumulated total.
        data.putFloat(AnalyzeReceiver.EXTRA_COMPLETE_DATA_JUNK_FACTOR, junkFactor);
        data.putLong(AnalyzeReceiver.EXTRA_COMPLETE_DATA_JUNK_SIZE, junkSize);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(AnalyzeReceiver.createCompleteIntent(data));
    }
}
