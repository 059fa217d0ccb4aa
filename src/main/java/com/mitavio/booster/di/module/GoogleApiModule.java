/*
 * Builds a Google API client for app invites, tied to the activity and the failure listener given
 * at construction.
 */
package com.mitavio.booster.di.module;

import android.support.v4.app.FragmentActivity;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleApiModule {

    private final FragmentActivity activity;
    private final GoogleApiClient.OnConnectionFailedListener listener;

    public GoogleApiModule(FragmentActivity activity,
            GoogleApiClient.OnConnectionFailedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * enableAutoManage ties connecting and disconnecting to the activity's lifecycle and routes
     * unresolved connection failures to the listener.
     */
    GoogleApiClient provideGoogleApiClient() {
        return new GoogleApiClient.Builder(activity).addApi(AppInvite.API)
                .enableAutoManage(activity, listener)
                .build();
    }
}
