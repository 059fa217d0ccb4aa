/*
 * Turns analysis listener events into local broadcasts, using WhatsAppAnalyzeReceiver's intent
 * builders so that the receiver can decode them.
 */
package com.mitavio.booster.core.whatsApp.analyze;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

public class WhatsAppAnalyzeNotifier implements WhatsAppAnalyzeListener {
    private final LocalBroadcastManager broadcastManager;

    public WhatsAppAnalyzeNotifier(Context context) {
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void onAnalyzeStart() {
        broadcastManager.sendBroadcast(WhatsAppAnalyzeReceiver.createStartIntent());
    }

    /**
     * Copies three values from the scan's bundle into the receiver's extras keys. A missing key
     * falls back to Bundle's defaults of 0, null and 0, so a progress intent is sent even for an
     * empty bundle.
     */
    @Override
    public void accept(Bundle bundle) {
        Bundle extras = new Bundle();
        extras.putFloat(WhatsAppAnalyzeReceiver.EXTRAS_PERCENT, bundle.getFloat("percentage"));
        extras.putString(WhatsAppAnalyzeReceiver.EXTRAS_DISPLAY_MESSAGE, bundle.getString("display_text"));
        extras.putLong(WhatsAppAnalyzeReceiver.EXTRAS_SIZE, bundle.getLong("size"));
        broadcastManager.sendBroadcast(WhatsAppAnalyzeReceiver.createProgressIntent(extras));
    }

    @Override
    public void onAnalyzeComplete() {
        broadcastManager.sendBroadcast(WhatsAppAnalyzeReceiver.createCompleteIntent());
    }
}
