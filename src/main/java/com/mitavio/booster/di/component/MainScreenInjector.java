/*
 * Injection entry points for the main screen: separate methods fill a MainActivity and a
 * DashboardFragment.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.main.MainActivity;
import com.mitavio.booster.presentation.main.fragments.dashboard.DashboardFragment;

public interface MainScreenInjector {

    void injectMainActivity(MainActivity activity);

    void injectDashboardFragment(DashboardFragment fragment);
}
