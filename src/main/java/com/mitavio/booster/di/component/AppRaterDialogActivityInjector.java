/*
 * Injection entry point that fills an AppRaterDialogActivity's dependencies.
 */
package com.mitavio.booster.di.component;

import com.mitavio.booster.presentation.rater.AppRaterDialogActivity;

public interface AppRaterDialogActivityInjector {
    void inject(AppRaterDialogActivity appRaterDialogActivity);
}
