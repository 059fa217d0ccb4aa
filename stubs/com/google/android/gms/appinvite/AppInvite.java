// Stand-in for com.google.android.gms.appinvite.AppInvite (play-services-appinvite 10/11): the App
// Invites API handle and entry point.
package com.google.android.gms.appinvite;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class AppInvite {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("AppInvite.API");

    public static final AppInviteApi AppInviteApi = new AppInviteApi() {
        /**
         * The real call asks Play services for an invitation that brought the user here. There is no
         * Play services and no invitation service here, so the pending result holds no invitation
         * and no deep link is launched.
         */
        @Override
        public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client,
                Activity currentActivity, boolean launchDeepLink) {
            if (!client.hasApi(API)) {
                throw new IllegalArgumentException(
                        "GoogleApiClient is not configured to use the API required for this call.");
            }
            return new PendingResult<AppInviteInvitationResult>() {
            };
        }
    };

    private AppInvite() {
    }
}
