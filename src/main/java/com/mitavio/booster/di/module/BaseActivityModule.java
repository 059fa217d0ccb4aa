/*
 * Activity module that adds nothing and passes the activity straight to ActivityModule.
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

public class BaseActivityModule extends ActivityModule {
    public BaseActivityModule(Activity activity) {
        super(activity);
    }
}
