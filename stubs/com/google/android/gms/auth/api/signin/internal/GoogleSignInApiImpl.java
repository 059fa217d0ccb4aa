// Stand-in for the implementation behind Auth.GoogleSignInApi (play-services-auth 10/11; the real
// class is internal and obfuscated). getSignInIntent builds an Intent for SignInHubActivity with
// the client's GoogleSignInOptions; the hub answers it with a result Intent that
// getSignInResultFromIntent reads back, as the real pair does.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiImpl implements GoogleSignInApi {

    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_CONFIG = "config";
    static final String CONFIG_ID_TOKEN_REQUESTED = "idTokenRequested";
    static final String CONFIG_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static final String EXTRA_STATUS = "googleSignInStatus";

    /** CommonStatusCodes.INTERNAL_ERROR, for a result that carries a status but no account. */
    private static final int INTERNAL_ERROR = 8;

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        if (!client.hasApi(Auth.GOOGLE_SIGN_IN_API)) {
            throw new IllegalStateException(
                    "GoogleApiClient is not configured to use Auth.GOOGLE_SIGN_IN_API");
        }
        GoogleSignInOptions options = client.getApiOptions(Auth.GOOGLE_SIGN_IN_API);
        Bundle config = new Bundle();
        config.putBoolean(CONFIG_ID_TOKEN_REQUESTED, options.isIdTokenRequested());
        config.putString(CONFIG_SERVER_CLIENT_ID, options.getServerClientId());
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setClass(client.getContext(), SignInHubActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        return intent;
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || (!data.hasExtra(EXTRA_ACCOUNT) && !data.hasExtra(EXTRA_STATUS))) {
            return null;
        }
        GoogleSignInAccount account = data.getParcelableExtra(EXTRA_ACCOUNT);
        Status status = account != null
                ? new Status(0)
                : new Status(data.getIntExtra(EXTRA_STATUS, INTERNAL_ERROR));
        return new GoogleSignInResult(account, status);
    }
}
