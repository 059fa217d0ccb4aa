/*
 * Injection entry point that fills a SpecialOffersActivity's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.offers.SpecialOffersActivity;

public interface SpecialOffersActivityInjector {
    void inject(SpecialOffersActivity specialOffersActivity);
}
