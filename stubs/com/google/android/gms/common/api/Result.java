// Stand-in for com.google.android.gms.common.api.Result (play-services-basement 10/11): the result
// type of a PendingResult. The app reads nothing from it, so no member is kept.
package com.google.android.gms.common.api;

public interface Result {
}
