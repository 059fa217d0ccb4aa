package com.mitavio.booster.presentation.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives the local broadcast an offer card sends when its buy button is tapped and tells the
 * screen, which starts the purchase.
 */
class InviteBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_BUY_CLICKED =
            "com.mitavio.booster.presentation.offers.ACTION_BUY_CLICKED";

    private final OfferActionListener listener;

    InviteBroadcastReceiver(OfferActionListener listener) {
        this.listener = listener;
    }

    static IntentFilter createFilter() {
        return new IntentFilter(ACTION_BUY_CLICKED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_BUY_CLICKED.equals(intent.getAction())) {
            listener.onUpgradeClicked();
        }
    }
}
