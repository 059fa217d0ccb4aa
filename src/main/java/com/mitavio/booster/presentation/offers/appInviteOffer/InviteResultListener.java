/*
 * Receives invite outcomes: success flag and sent invitation ids.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

public interface InviteResultListener {

    void onInviteResult(boolean success, String[] invitationIds);

}
