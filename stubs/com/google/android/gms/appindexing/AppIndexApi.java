// Stand-in for com.google.android.gms.appindexing.AppIndexApi (play-services-appindexing 10/11).
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Declares start and end; lacks view, viewEnd.
 */
public interface AppIndexApi {

    PendingResult<Status> start(GoogleApiClient apiClient, Action action);

    PendingResult<Status> end(GoogleApiClient apiClient, Action action);
}
