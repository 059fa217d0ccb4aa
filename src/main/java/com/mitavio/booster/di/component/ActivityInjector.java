/*
 * Declares injection entry points that fill dependencies for the two base activity types.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.activities.base.BaseInjectedActivity;
import com.mitavio.booster.activities.base.SimpleInjectedActivity;

public interface ActivityInjector {
    void inject(BaseInjectedActivity activity);

    void inject(SimpleInjectedActivity activity);
}
