// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (play-services-auth 10/11).
// See internal/GoogleSignInApiImpl and internal/SignInHubActivity for how sign-in runs here.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface GoogleSignInApi {

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
