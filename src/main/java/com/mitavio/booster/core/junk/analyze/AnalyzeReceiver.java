/*
 * Pairs with AnalyzeBroadcaster: its static methods build the three intents that get sent,
 * createFilter lists the same actions for registration, and onReceive forwards each one to the
 * matching QueryCallbacks method. Progress and completion pass the intent extras through
 * unchanged, keyed by the public EXTRA constants.
 */
package com.mitavio.booster.core.junk.analyze;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

/**
 * Broadcastreceiver to get updates from the different stages that the on going analysis is
 * performing.
 */
public class AnalyzeReceiver extends LocalReceiver {

    /**
     * Public so QueryCallbacks implementations can read these keys from the bundles they receive.
     */
    public static final String EXTRA_PERCENT =
            "com.mitavio.booster.receivers.extras.PERCENT";
    public static final String EXTRA_DISPLAY_MESSAGE =
            "com.mitavio.booster.receivers.extras.DISPLAY_MESSAGE";
    public static final String EXTRA_JUNK_SIZE =
            "com.mitavio.booster.receivers.extras.JUNK_SIZE";
    public static final String EXTRA_TOTAL_JUNK_SIZE =
            "com.mitavio.booster.receivers.extras.TOTAL_JUNK_SIZE";

    public static final String EXTRA_COMPLETE_DATA_JUNK_FACTOR =
            "com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_FACTOR";
    public static final String EXTRA_COMPLETE_DATA_JUNK_SIZE =
            "com.mitavio.booster.receivers.extras.COMPLETE_DATA_JUNK_SIZE";

    /**
     * Private, so the only way to send these actions is through the factory methods below.
     */
    private static final String ACTION_START =
            "com.mitavio.booster.receiver.junk.analyze.action.START";
    private static final String ACTION_PROGRESS =
            "com.mitavio.booster.receiver.junk.analyze.action.PROGRESS";
    private static final String ACTION_COMPLETE =
            "com.mitavio.booster.receiver.junk.analyze.action.COMPLETE";

    private final QueryCallbacks listener;

    public AnalyzeReceiver(QueryCallbacks listener) {
        this.listener = listener;
    }

    public static Intent createStartIntent() {
        // The start intent carries no extras, which matches the argument-less onStart callback.
        return new Intent(ACTION_START);
    }


    public static Intent createProgressIntent(Bundle extras) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // Null extras leave the intent without extras, and the callback then receives null from
        // getExtras().
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static Intent createCompleteIntent(Bundle extras) {
        Intent intent = new Intent(ACTION_COMPLETE);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When isEnabled() is false the update is dropped, not queued.
        if (!isEnabled()) {
            return;
        }

        String action = intent.getAction();
        // Only the three filtered actions arrive here, and any other action would match no branch
        // and be ignored.
        if (action.equals(ACTION_START)) {
            listener.onStart();
        } else if (action.equals(ACTION_PROGRESS)) {
            listener.onProgress(intent.getExtras());
        } else if (action.equals(ACTION_COMPLETE)) {
            listener.onComplete(intent.getExtras());
        }
    }

    @Override
    protected IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START);
        filter.addAction(ACTION_PROGRESS);
        filter.addAction(ACTION_COMPLETE);
        return filter;
    }
}
