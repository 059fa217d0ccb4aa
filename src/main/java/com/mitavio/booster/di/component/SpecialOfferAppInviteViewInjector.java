/*
 * Injection entry point that fills a SpecialOfferAppInviteView's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.offers.appInviteOffer.SpecialOfferAppInviteView;

public interface SpecialOfferAppInviteViewInjector {
    void inject(SpecialOfferAppInviteView specialOfferAppInviteView);
}
