/*
 * Relays Google sign-in results as local broadcasts. createIntent wraps a bundle of extras in an
 * intent under a fixed action, and createFilter matches that action. onReceive rebuilds a
 * GoogleSignInResult from the intent and passes it to the listener.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;

public class SignInResultReceiver extends BroadcastReceiver {

    public static final String ACTION_SIGN_IN_RESULT =
            "com.mitavio.booster.presentation.offers.appInviteOffer.ACTION_SIGN_IN_RESULT";

    /**
     * Set once and called by onReceive unchecked, so it must be non-null.
     */
    private final SignInResultListener listener;

    public SignInResultReceiver(SignInResultListener listener) {
        this.listener = listener;
    }

    public static IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SIGN_IN_RESULT);
        return intentFilter;
    }

    /**
     * The bundle must carry the sign-in result extras, since onReceive parses this intent with
     * GoogleSignInApi. Without a bundle (sign-in cancelled) the listener gets no result.
     */
    public static Intent createIntent(Bundle bundle) {
        Intent intent = new Intent(ACTION_SIGN_IN_RESULT);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action, or with another action, are dropped.
        if (action != null) {
            switch (action) {
                case ACTION_SIGN_IN_RESULT:
                    // The parsed result may be null or unsuccessful;
                    // AppInvitePresenter.onSignInResult checks for both and then hides progress
                    // and shows the card dialog.
                    listener.onSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(intent));
                    break;
                default:
                    break;
            }
        }
    }
}
