/*
 * Injection entry point that fills a SettingsFragment's dependencies from the graph.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.settings.SettingsFragment;

public interface BaseFragmentInjector {

    void inject(SettingsFragment fragment);
}
