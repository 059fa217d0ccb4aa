// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-basement 10/11): the
// return type of the App Invite and App Indexing calls; the app ignores it, so no member is kept.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
}
