/*
 * Receives the parsed Google sign-in result, possibly null.
 */
package com.mitavio.booster.presentation.offers.appInviteOffer;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public interface SignInResultListener {

    void onSignInResult(GoogleSignInResult result);

}
