/*
 * Holds an Activity and builds a new AdLoaderSelector bound to it each time the provider method is
 * called.
 */
package com.mitavio.booster.di.component;

import android.app.Activity;

import com.mitavio.booster.ads2.AdLoaderSelector;

public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    AdLoaderSelector provideActivityPresenter() {
        return new AdLoaderSelector(activity);
    }
}
