package com.mitavio.booster.di.module;

import com.mitavio.booster.mvp.permissions.RequestPermissionsActivity;

/**
 * A module that wraps the request permissions activity.
 */
public class PermissionsActivityModule {

    /**
     * The activity given at construction, kept for as long as this module lives.
     */
    private final RequestPermissionsActivity activity;

    public PermissionsActivityModule(RequestPermissionsActivity activity) {
        this.activity = activity;
    }
}
