/*
 * Carries analysis progress from the notifier to QueryCallbacks over local broadcasts. The static
 * builders create the three intents, and createFilter subscribes to the same three actions.
 * onReceive maps each action to one callback while the receiver is enabled.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.mitavio.booster.core.base.LocalReceiver;
import com.mitavio.booster.core.base.QueryCallbacks;

public class WhatsAppAnalyzeReceiver extends LocalReceiver {

    /**
     * Public extras keys, shared with the notifier that fills them.
     */
    public static final String EXTRAS_PERCENT = "com.mitavio.booster.core.whatsApp.analyze.extras.PERCENT";
    public static final String EXTRAS_SIZE = "com.mitavio.booster.core.whatsApp.analyze.extras.SIZE";
    public static final String EXTRAS_DISPLAY_MESSAGE = "com.mitavio.booster.core.whatsApp.analyze.extras.DISPLAY_MESSAGE";
    /**
     * The actions stay private, so intents for this receiver come from the static builders.
     */
    private static final String ACTION_START = "com.mitavio.booster.core.whatsApp.analyze.action.START";
    private static final String ACTION_PROGRESS = "com.mitavio.booster.core.whatsApp.analyze.action.PROGRESS";
    private static final String ACTION_COMPLETE = "com.mitavio.booster.core.whatsApp.analyze.action.COMPLETE";

    private final QueryCallbacks callbacks;

    public WhatsAppAnalyzeReceiver(QueryCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static Intent createStartIntent() {
        return new Intent(ACTION_START);
    }

    public static Intent createProgressIntent(Bundle data) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // A null bundle gives a progress intent with no extras, and onProgress then gets null from
        // getExtras.
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }

    public static Intent createCompleteIntent() {
        return new Intent(ACTION_COMPLETE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // While the receiver is disabled, every broadcast is dropped without calling back.
        if (!isEnabled()) {
            return;
        }

        String action = intent.getAction();

        if (action.equals(ACTION_START)) {
            callbacks.onStart();
        } else if (action.equals(ACTION_PROGRESS)) {
            callbacks.onProgress(intent.getExtras());
        } else if (action.equals(ACTION_COMPLETE)) {
            // Intents from createCompleteIntent carry no extras, so onComplete receives null for
            // them.
            callbacks.onComplete(intent.getExtras());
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
