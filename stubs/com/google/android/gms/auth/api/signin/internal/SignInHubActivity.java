// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (play-services-auth
// 10/11), the activity that the sign-in Intent starts. With no Google account service here it signs
// in a local account: when the options ask for an id token it mints a random one, one per server
// client id for the life of the process (so signing in again gives the same account). It finishes
// at once with RESULT_OK and a result Intent that Auth.GoogleSignInApi.getSignInResultFromIntent
// turns into a successful GoogleSignInResult.
// A test answers the app's startActivityForResult by running this activity on the started Intent
// (Robolectric.buildActivity(SignInHubActivity.class, started).create()) and handing its result
// code and result Intent back to the app's activity. Declared in the real library's manifest; the
// app's manifest needs it to be started by the system.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SignInHubActivity extends Activity {

    private static final Map<String, String> ID_TOKENS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Bundle config = request != null ? request.getBundleExtra(GoogleSignInApiImpl.EXTRA_CONFIG) : null;
        if (request == null || !GoogleSignInApiImpl.ACTION_SIGN_IN.equals(request.getAction())
                || config == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String idToken = null;
        if (config.getBoolean(GoogleSignInApiImpl.CONFIG_ID_TOKEN_REQUESTED)) {
            idToken = idTokenFor(config.getString(GoogleSignInApiImpl.CONFIG_SERVER_CLIENT_ID));
        }
        Intent result = new Intent();
        result.putExtra(GoogleSignInApiImpl.EXTRA_ACCOUNT, new GoogleSignInAccount(idToken));
        result.putExtra(GoogleSignInApiImpl.EXTRA_STATUS, 0);
        setResult(RESULT_OK, result);
        finish();
    }

    private static String idTokenFor(String serverClientId) {
        synchronized (ID_TOKENS) {
            String token = ID_TOKENS.get(serverClientId);
            if (token == null) {
                byte[] bytes = new byte[32];
                RANDOM.nextBytes(bytes);
                token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                ID_TOKENS.put(serverClientId, token);
            }
            return token;
        }
    }
}
