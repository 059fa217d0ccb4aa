/*
 * Carries invite outcomes as local broadcasts. createIntent packs the success flag and invitation
 * ids under a fixed action, and createFilter matches that action for registration. onReceive
 * unpacks both extras and forwards them to the listener, which SpecialOfferAppInviteView passes on
 * to its presenter.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class InviteResultReceiver extends BroadcastReceiver {

    /**
     * Set only in the constructor and called by onReceive without a null check, so it must be
     * non-null.
     */
    private InviteResultListener listener;

    public static final String ACTION_APP_INVITE_RESULT =
            "com.mitavio.booster.presentation.offers.appInviteOffer.ACTION_APP_INVITE_RESULT";

    private static final String EXTRA_SUCCEEDED =
            "com.mitavio.booster.presentation.offers.appInviteOffer.EXTRA_SUCCEEDED";

    private static final String INVITATION_IDS =
            "com.mitavio.booster.presentation.offers.appInviteOffer.INVITATION_IDS";

    public InviteResultReceiver(InviteResultListener listener) {
        this.listener = listener;
    }

    public static IntentFilter createFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_APP_INVITE_RESULT);
        return intentFilter;
    }

    public static Intent createIntent(boolean success, String[] invitationIds) {
        Intent intent = new Intent(ACTION_APP_INVITE_RESULT);
        intent.putExtra(EXTRA_SUCCEEDED, success);
        intent.putExtra(INVITATION_IDS, invitationIds);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with no action, or with any other action, are ignored.
        if (action != null) {
            switch (action) {
                case ACTION_APP_INVITE_RESULT:
                    // A missing success extra defaults to true; a missing id array arrives as
                    // null, which the presenter counts as zero invitations.
                    listener.onInviteResult(intent.getBooleanExtra(EXTRA_SUCCEEDED, true),
                            intent.getStringArrayExtra(INVITATION_IDS));
                    break;
                default:
                    break;
            }
        }
    }
}
