/*
 * Turns two app-defined broadcast actions, buy and discard, into calls on a CardActionListener.
 * Senders build intents with createBuyIntent and createDiscardIntent, and the receiver must be
 * registered with createIntentFilter to receive both. The class does not register or unregister
 * itself.
 */
package com.mitavio.booster.presentation.main.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BuyDiscardReceiver extends BroadcastReceiver {

    private static final String ACTION_BUY_CLICKED = "com.mitavio.booster.presentation.main.ACTION_BUY_CLICKED";
    private static final String ACTION_DISCARD_CLICKED = "com.mitavio.booster.presentation.main.ACTION_DISCARD_CLICKED";

    private final CardActionListener listener;

    public BuyDiscardReceiver(CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null action, or any action other than the two known ones, is ignored.
        if (action != null) {
            switch (action) {
                case ACTION_BUY_CLICKED:
                    listener.onBuyClicked();
                    break;
                case ACTION_DISCARD_CLICKED:
                    listener.onDiscardClicked();
                    break;
            }
        }
    }

    /**
     * The intents carry only the action string and no extras, so the receiver tells buy from
     * discard by action alone.
     */
    public static Intent createBuyIntent() {
        return new Intent(ACTION_BUY_CLICKED);
    }

    public static Intent createDiscardIntent() {
        return new Intent(ACTION_DISCARD_CLICKED);
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUY_CLICKED);
        intentFilter.addAction(ACTION_DISCARD_CLICKED);
        return intentFilter;
    }
}
