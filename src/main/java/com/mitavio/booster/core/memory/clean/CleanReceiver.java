/*
 * Carries memory-clean events over LocalBroadcastManager. The static helpers build the start,
 * progress and complete intents that CleanBroadcaster sends, and onReceive hands each one to a
 * QueryCallbacks listener. The three action strings are the contract between sender and receiver,
 * and events are dispatched only while the LocalReceiver base reports the receiver as enabled.
 */
package com.mitavio.booster.core.memory.clean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public class CleanReceiver extends LocalReceiver {
    public static final String ACTION_START = "com.mitavio.booster.receiver.memory.clean.action.START";
    public static final String ACTION_PROGRESS =
            "com.mitavio.booster.receiver.memory.clean.action.PROGRESS";
    public static final String ACTION_COMPLETE =
            "com.mitavio.booster.receiver.memory.clean.action.COMPLETE";

    private final QueryCallbacks listener;

    public CleanReceiver(QueryCallbacks listener) {
        this.listener = listener;
    }

    public static Intent startIntent() {
        return new Intent(ACTION_START);
    }

    public static Intent progressIntent(Bundle data) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // A null Bundle gives an intent without extras, so the listener later receives null from
        // getExtras.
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
        // Events arriving while disabled are dropped, not queued.
        if (isEnabled()) {
            final String action = intent.getAction();

            // Unknown actions fall through silently; the extras Bundle is forwarded unchanged.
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
     * Matches exactly the three actions that onReceive dispatches.
     */
    @Override protected IntentFilter createFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START);
        filter.addAction(ACTION_PROGRESS);
        filter.addAction(ACTION_COMPLETE);
        return filter;
    }
}
