/*
 * Adds nothing to ActivityModule and only forwards the given activity to its constructor.
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

public class ActivityModule2 extends ActivityModule {

    public ActivityModule2(Activity activity) {
        super(activity);
    }
}
