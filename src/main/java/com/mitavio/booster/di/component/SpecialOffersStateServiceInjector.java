/*
 * Injection entry point that fills a SpecialOffersStateService's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.offers.SpecialOffersStateService;

public interface SpecialOffersStateServiceInjector {

    void inject(SpecialOffersStateService specialOffersStateService);
}
