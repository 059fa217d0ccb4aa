/*
 * Injection entry point that supplies dependencies from the graph to an AppInviteReferralsCardView
 * instance.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.main.cards.appInviteReferrals.AppInviteReferralsCardView;

public interface AppInviteReferralsCardViewInjector {
    void inject(AppInviteReferralsCardView specialOfferAppInviteView);
}
