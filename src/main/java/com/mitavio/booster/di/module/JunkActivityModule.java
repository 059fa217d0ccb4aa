/*
 * An ActivityModule that accepts only a JunkActivity and stores it as its Activity.
 */
package com.mitavio.booster.di.module;

import com.mitavio.booster.presentation.junk.JunkActivity;

public class JunkActivityModule extends ActivityModule{
    public JunkActivityModule(JunkActivity activity) {
        super(activity);
    }
}
