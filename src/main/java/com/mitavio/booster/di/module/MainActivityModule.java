/*
 * An ActivityModule for any Activity, adding nothing to the base class.
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

public class MainActivityModule extends ActivityModule{
    public MainActivityModule(Activity activity) {
        super(activity);
    }
}
