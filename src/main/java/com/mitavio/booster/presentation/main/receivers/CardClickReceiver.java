/*
 * Delivers a click broadcast carrying an integer card type to a CardClickListener.
 * createClickIntent stores the type under EXTRA_CARD_TYPE, and createIntentFilter matches only
 * that action. The two must be used together for a click to arrive.
 */
package com.mitavio.booster.presentation.main.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CardClickReceiver extends BroadcastReceiver {

    private static final String ACTION_CLICKED = "com.mitavio.booster.presentation.main.ACTION_CLICKED";
    private static final String EXTRA_CARD_TYPE = "com.mitavio.booster.presentation.main.EXTRA_CARD_TYPE";

    private final CardClickListener listener;

    public CardClickReceiver(CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null) {
            // An intent without the extra reads as card type 0.
            int cardType = intent.getIntExtra(EXTRA_CARD_TYPE, 0);
            // Only ACTION_CLICKED reaches the listener; other actions are ignored.
            switch (action) {
                case ACTION_CLICKED:
                    listener.onCardTypeClicked(cardType);
                    break;
            }
        }
    }

    /**
     * For example, createClickIntent(3) yields an ACTION_CLICKED intent with extra 3, which
     * onReceive passes on as onCardTypeClicked(3).
     */
    public static Intent createClickIntent(int cardType) {
        Intent clickIntent = new Intent(ACTION_CLICKED);
        clickIntent.putExtra(EXTRA_CARD_TYPE, cardType);
        return clickIntent;
    }

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_CLICKED);
        return intentFilter;
    }
}
