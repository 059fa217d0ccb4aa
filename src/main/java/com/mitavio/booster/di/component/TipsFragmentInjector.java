/*
 * Injection entry point that fills a TipsFragment's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.main.fragments.tips.TipsFragment;

public interface TipsFragmentInjector {
    void inject(TipsFragment fragment);
}
