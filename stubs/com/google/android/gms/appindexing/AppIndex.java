// Stand-in for com.google.android.gms.appindexing.AppIndex (play-services-appindexing 10/11). The
// real API reports the actions a user starts and ends to Google's on-device index through Play
// services; here no index service exists, so start and end only check their arguments as the real
// API does.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppIndex {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("AppIndex.API");

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {

        @Override
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            check(apiClient, action);
            return new PendingResult<Status>() {
            };
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            check(apiClient, action);
            return new PendingResult<Status>() {
            };
        }

        private void check(GoogleApiClient apiClient, Action action) {
            if (action == null) {
                throw new NullPointerException("null reference");
            }
            if (!apiClient.hasApi(API)) {
                throw new IllegalArgumentException(
                        "GoogleApiClient is not configured to use the API required for this call.");
            }
        }
    };

    private AppIndex() {
    }
}
