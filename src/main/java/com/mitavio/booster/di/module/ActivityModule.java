/*
 * Holds one Activity given at construction and returns that same reference from getActivity().
 */
package com.mitavio.booster.di.module;

import android.app.Activity;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity){
        this.activity = activity;
    }

    Activity getActivity() {
        return this.activity;
    }
}
