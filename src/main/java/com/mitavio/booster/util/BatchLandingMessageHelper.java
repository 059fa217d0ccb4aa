/*
 * Extends Batch's activity lifecycle helper so that a push carrying a landing message shows that
 * message once MainActivity is created. onActivityCreated parses any Batch push payload from the
 * launching intent and keeps it if it has a landing message. On MainActivity it shows the message
 * as a fragment tagged batch-landing and drops the payload. Parsing and display errors go to
 * Crashlytics only while Fabric is initialized.
 */
package com.mitavio.booster.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.batch.android.Batch;
import com.batch.android.BatchActivityLifecycleHelper;
import com.batch.android.BatchMessagingException;
import com.batch.android.BatchPushPayload;
import com.mitavio.booster.presentation.main.MainActivity;
import com.crashlytics.android.Crashlytics;

public class BatchLandingMessageHelper extends BatchActivityLifecycleHelper {

    /**
     * Held across activity creations, so a payload read from one activity's intent can be shown
     * when MainActivity is created later. It is cleared only after a successful show.
     */
    private BatchPushPayload pendingPayload;

    @Override
    public void onActivityCreated(Activity act, Bundle savedInstanceState) {
        super.onActivityCreated(act, savedInstanceState);

        Bundle intentExtras = act.getIntent().getExtras();
        // Intents without the batchPushPayload extra leave any earlier pending payload as it is.
        if (intentExtras != null && intentExtras.containsKey("batchPushPayload")) {
            try {
                BatchPushPayload payload = BatchPushPayload.payloadFromBundle(intentExtras);
                if (payload.hasLandingMessage()) {
                    // We store the payload of the push message
                    this.pendingPayload = payload;
                }
            } catch (BatchPushPayload.ParsingException e) {
                // Errors are logged to Crashlytics only when io.fabric.sdk.android.Fabric.isInitialized() is true.
                if (io.fabric.sdk.android.Fabric.isInitialized()) {
                    Crashlytics.logException(e);
                }
            }
        }

        // Any other activity only collects the payload and never shows it.
        if (act instanceof MainActivity) {
            if (this.pendingPayload != null && this.pendingPayload.hasLandingMessage()) {
                try {
                    // A MainActivity that is not an AppCompatActivity keeps the payload, because
                    // showing it needs the support fragment manager.
                    if (act instanceof AppCompatActivity) {
                        Batch.Messaging.loadFragment(act, this.pendingPayload.getLandingMessage())
                                .show(((AppCompatActivity) act).getSupportFragmentManager(), "batch-landing");
                        // Cleared only after show returns, so a BatchMessagingException keeps the
                        // payload for the next MainActivity creation.
                        this.pendingPayload = null;
                    }
                } catch (BatchMessagingException e) {
                    if (io.fabric.sdk.android.Fabric.isInitialized()) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }
}
