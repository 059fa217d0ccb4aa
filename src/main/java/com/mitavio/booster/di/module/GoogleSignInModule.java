/*
 * Sets up Google sign-in for one FragmentActivity. provideSignInOptions builds default sign-in
 * options that also request an ID token and the email address. provideGoogleApiClient wraps given
 * options in a client for that activity, so the options must exist before the client is built.
 */
package com.mitavio.booster.di.module;

import android.support.v4.app.FragmentActivity;

import com.mitavio.booster.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInModule {
    private final FragmentActivity activity;
    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;

    public GoogleSignInModule(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.activity = activity;
        this.connectionFailedListener = connectionFailedListener;
    }

    GoogleSignInOptions provideSignInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_sign_in_client_id))
                .requestEmail()
                .build();
    }

    GoogleApiClient provideGoogleApiClient(GoogleSignInOptions options) {
        // enableAutoManage ties the client's connect and disconnect to the activity's lifecycle
        // and reports unresolved connection failures to connectionFailedListener.
        return new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, connectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }
}
