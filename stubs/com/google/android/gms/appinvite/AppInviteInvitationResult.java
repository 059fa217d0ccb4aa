// Stand-in for com.google.android.gms.appinvite.AppInviteInvitationResult (play-services-appinvite
// 10/11): the result type of AppInviteApi.getInvitation, which the app does not read.
package com.google.android.gms.appinvite;

import com.google.android.gms.common.api.Result;

public interface AppInviteInvitationResult extends Result {
}
