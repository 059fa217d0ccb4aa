/*
 * Carries memory-analysis events over LocalBroadcastManager. The static helpers build the start,
 * progress and complete intents that AnalyzeBroadcaster sends, and onReceive dispatches them to a
 * QueryCallbacks listener. The action strings and extra keys here are the contract between sender
 * and receiver, so renaming one on either side stops delivery or leaves extras unread.
 */
package com.mitavio.booster.core.memory.analyze;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public class AnalyzeReceiver extends LocalReceiver {
    public static final String ACTION_START =
            "com.mitavio.booster.receiver.memory.analyze.action.START";
    public static final String ACTION_PROGRESS =
            "com.mitavio.booster.receiver.memory.analyze.action.PROGRESS";
    public static final String ACTION_COMPLETE =
            "com.mitavio.booster.receiver.memory.analyze.action.COMPLETE";

    /**
     * AnalyzeBroadcaster writes progress memory and the completion score and size under these
     * names. Progress percent and message use literal keys instead.
     */
    public static final String EXTRA_MEMORY = "com.mitavio.booster.receivers.extras.EXTRA_MEMORY";
    public static final String EXTRA_COMPLETE_DATA_RECOVERABLE_FACTOR =
            "com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_FACTOR";
    public static final String EXTRA_COMPLETE_DATA_RECOVERABLE_SIZE =
            "com.mitavio.booster.receivers.extras.COMPLETE_DATA_RECOVERABLE_SIZE";

    private final QueryCallbacks listener;

    public AnalyzeReceiver(QueryCallbacks listener) {
        this.listener = listener;
    }

    public static Intent startIntent() {
        return new Intent(ACTION_START);
    }

    public static Intent progressIntent(Bundle data) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // A null Bundle yields an intent with no extras, so getExtras in onReceive then returns
        // null to the listener.
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }

    public static Intent completeIntent(Bundle data) {
        Intent intent = new Intent(ACTION_COMPLETE);
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While the LocalReceiver base reports the receiver as disabled, every event is dropped,
        // not queued.
        if (isEnabled()) {
            final String action = intent.getAction();

            // Extras are forwarded as the whole Bundle, and the start intent carries none. An
            // action other than these three is ignored.
            if (action.equals(ACTION_START)) {
                listener.onStart();
            } else if (action.equals(ACTION_PROGRESS)) {
                listener.onProgress(intent.getExtras());
            } else if (action.equals(ACTION_COMPLETE)) {
                listener.onComplete(intent.getExtras());
            }
        }
    }

    /**
     * Lists exactly the three actions that onReceive handles.
     */
    @Override protected IntentFilter createFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START);
        filter.addAction(ACTION_PROGRESS);
        filter.addAction(ACTION_COMPLETE);
        return filter;
    }
}
